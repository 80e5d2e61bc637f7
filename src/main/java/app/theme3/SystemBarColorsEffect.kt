package app.theme3

import androidx.compose.ui.graphics.Color
import app.systembars.SystemBarsController

/** Side effect for [SystemBarColors]; holds the controller and the colors to apply. */
class SystemBarColorsEffect(
    val systemUiController: SystemBarsController,
    val lightIcons: Boolean?,
    val defaultLight: Boolean,
    val backgroundColor: Color
) : () -> Unit {
    override fun invoke() {
        // Explicit lightIcons overrides the theme; null falls back to defaultLight.
        val light = lightIcons ?: defaultLight
        // The navigation bar receives the light flag. The status bar's icons follow an explicit
        // lightIcons; with none they follow its background.
        systemUiController.updateNavigationBar(Color.Transparent, light)
        if (lightIcons == null) systemUiController.updateStatusBar(backgroundColor)
        else systemUiController.updateStatusBar(backgroundColor, !lightIcons)
    }
}
