package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The business-cooperation theme as the screen reads it: [LocalBusinessCoopScreenTheme], its defaults where none is provided. */
object LocalBusinessCoopTheme {
    val current: BusinessCoopScreenThemeData
        @Composable @ReadOnlyComposable get() = LocalBusinessCoopScreenTheme.current ?: BusinessCoopScreenThemeData()
}
