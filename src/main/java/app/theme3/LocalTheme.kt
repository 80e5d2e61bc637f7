package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.component.BackgroundSpec
import app.ui.component.solidBackground

/** What a screen takes from the app's theme when it names none of its own: its [background]. */
class ScreenTheme(val background: BackgroundSpec)

val LocalTheme = staticCompositionLocalOf { ScreenTheme(solidBackground(Color.Black)) }
