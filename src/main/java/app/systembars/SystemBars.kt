package app.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView

/** The scrim laid over a bar color when light icons were asked for but cannot be drawn. */
val scrimColor = Color(0f, 0f, 0f, 0.3f)

/** Colors and visibility of the status and navigation bars. */
interface SystemBars {
    fun updateNavigationBar(
        color: Color,
        isLight: Boolean = color.luminance() > 0.5f,
        enforceContrast: Boolean = true,
        transformColorForLightContent: (Color) -> Color = CompositeOverBackground,
    )

    fun setNavigationBarVisible(isVisible: Boolean)

    fun updateStatusBar(
        color: Color,
        isLight: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = CompositeOverBackground,
    )
}

/** A controller for the window that holds the current view. */
@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val view = LocalView.current
    val window = view.context.findWindow()
    return remember(view, window) { SystemBarsController(window, view) }
}

private tailrec fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}

/** The bar controls that a full-screen destination receives (its content lambdas take one). */
typealias FullScreenCallback = SystemBars
