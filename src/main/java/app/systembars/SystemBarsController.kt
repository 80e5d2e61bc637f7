/*
 * Applies navigation and status bar appearance to a Window through WindowInsetsControllerCompat.
 * Each update first requests light or dark icons, then reads the flag back. If light icons were
 * requested but the controller does not report them, the bar color goes through the given
 * transform instead. With a null window the controller is null too, so every call does nothing.
 */
package app.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarsController(val window: Window?, view: View) : SystemBars {
    /**
     * Null when window is null; the safe calls below then skip every change.
     */
    val insetsController: WindowInsetsControllerCompat? = window?.let {
        WindowCompat.getInsetsController(it, view)
    }
    override fun updateNavigationBar(
        color: Color,
        isLight: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightNavigationBars = isLight
        // isNavigationBarContrastEnforced exists only from API 29 (Q), so this setting is skipped
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforceContrast
        }
        window?.navigationBarColor = when {
            // Light icons were requested but not applied, so the bar color is adjusted instead
            isLight && insetsController?.isAppearanceLightNavigationBars != true -> transformColorForLightContent(
                color
            )

            else -> color
        }.toArgb()
    }
    override fun setNavigationBarVisible(isVisible: Boolean) {
        // Shows or hides only the navigation bars; the status bar is left as it is.
        if (isVisible) {
            insetsController?.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            insetsController?.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
    override fun updateStatusBar(
        color: Color,
        isLight: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightStatusBars = isLight
        // Same rule as the navigation bar: isLight false always uses color as given, and the
        // transform runs only when the requested light icons did not take effect.
        window?.statusBarColor = when {
            isLight && insetsController?.isAppearanceLightStatusBars != true -> transformColorForLightContent(
                color
            )

            else -> color
        }.toArgb()
    }
}
