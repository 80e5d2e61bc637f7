package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.ui.component.BackgroundSpec
import app.ui.component.toBackground

/** The theme of the screen below: the background a screen is drawn on. */
data class ScreenTheme(val background: BackgroundSpec)

/** The current screen theme; without a provider, a transparent background. */
val LocalTheme = staticCompositionLocalOf { ScreenTheme(SolidColor(Color.Transparent).toBackground()) }
