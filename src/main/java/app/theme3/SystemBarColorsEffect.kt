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
        // Only the navigation bar receives the light flag.
        systemUiController.updateNavigationBar(Color.Transparent, light)
        systemUiController.updateStatusBar(backgroundColor)
    }
}
