package app.remote

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import com.google.android.exoplayer2.ExoPlayer
import kotlin.coroutines.Continuation

/**
 * The short video's press handler (PointerTapSuspendLambda, [kind] 5): waits until the finger is lifted or the press
 * is cancelled; when a long press had sped the video up (the page's fast forward), [action] ends it for [player].
 */
class CoroutineStep(
    private val action: (Any?) -> Unit,
    private val player: ExoPlayer,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        scope.tryAwaitRelease()
        if (player.playbackParameters.speed != 1f) action(player)
    }
}
