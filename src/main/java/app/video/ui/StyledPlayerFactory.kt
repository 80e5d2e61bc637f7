package app.video.ui

import android.content.Context
import android.widget.FrameLayout
import effects.DisposableCallback
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ExoPlayer

/**
 * Creates the player view (kind 0) or the disposal result for the player (other kinds).
 */
class StyledPlayerFactory(
    val player: ExoPlayer,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // Any kind other than 0 returns a DisposableCallback instead of a view and ignores param.
        return when (kind) {
            0 -> {
                // Player view without its own controller, filling the parent
                val context = param as Context
                StyledPlayerView(context, null).apply {
                    // Turns off the view's built-in controller UI.
                    useController = false
                    setPlayer(this@StyledPlayerFactory.player)
                    // -1 is MATCH_PARENT for both width and height.
                    setLayoutParams(FrameLayout.LayoutParams(-1, -1))
                }
            }
            else -> DisposableCallback(player, 1)
        }
    }
}
