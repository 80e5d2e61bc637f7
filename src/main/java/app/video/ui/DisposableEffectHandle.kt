/*
 * Releases what a disposable effect set up, with kind choosing how target and resource are cast
 * and used when dispose runs. Kinds 0 and 4 detach a listener from an ExoPlayer, and kind 1 hands
 * the WebView to the function held in a State. Kind 2 removes a log handler from a Logger, kind 3
 * shows the status and navigation bars again and asks for portrait orientation, and any other kind
 * removes a lifecycle observer. If target and resource do not match the kind, the checked casts
 * throw ClassCastException at dispose time.
 */
package app.video.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.announcement2.NovaLogHandler
import app.auth.requestPortraitOrientation
import app.systembars.SystemBarsController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import java.util.logging.Logger

/** Cleanup for several disposable effects; [kind] selects which resources are released. */
class DisposableEffectHandle(
    private val kind: Int,
    private val target: Any?,
    private val resource: Any?,
) : DisposableEffectResult {

    /**
     * Shortcut for kind 4: the listener becomes target and the player becomes resource, the order
     * that dispose expects.
     */
    constructor(player: ExoPlayer, listener: Player.Listener) : this(4, listener, player)

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val controller = target as AutoHideController
                (resource as ExoPlayer).removeListener(controller.playerListener)
            }
            // The function is read from the State only when dispose runs, so the latest value is
            // the one called.
            1 -> ((resource as State<*>).value as (WebView) -> Any?).invoke(target as WebView)
            2 -> (target as Logger).removeHandler(resource as NovaLogHandler)
            3 -> {
                val controller = target as SystemBarsController
                // If the controller has no insets controller, the status bars are left as they
                // are, but the navigation bar and orientation steps still run.
                controller.insetsController?.show(WindowInsetsCompat.Type.statusBars())
                controller.setNavigationBarVisible(true)
                (resource as Context).requestPortraitOrientation()
            }
            4 -> {
                val listener = target as Player.Listener
                (resource as ExoPlayer).removeListener(listener)
            }
            else -> (target as LifecycleOwner).lifecycle.removeObserver(resource as LifecycleEventObserver)
        }
    }
}
