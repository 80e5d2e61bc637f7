package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.component.BackgroundSpec
import app.ui.component.solidBackground

/** The theme of the screen below: the background a screen is drawn on. */
data class ScreenTheme(val background: BackgroundSpec)

/** The current screen theme; without a provider, a transparent background. */
val LocalTheme = staticCompositionLocalOf { ScreenTheme(solidBackground(Color.Transparent)) }
