package app.systembars

import android.content.Context
import android.content.res.Configuration
import androidx.core.view.WindowInsetsCompat
import app.auth.requestLandscapeOrientation
import app.auth.requestPortraitOrientation

/** The player's full-screen switch: landscape without the system bars, or back to portrait with them. */
fun toggleFullScreen(controller: SystemBarsController, context: Context) {
    val bars = WindowInsetsCompat.Type.systemBars()
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        context.requestPortraitOrientation()
        controller.insetsController?.show(bars)
    } else {
        context.requestLandscapeOrientation()
        controller.insetsController?.hide(bars)
    }
}
