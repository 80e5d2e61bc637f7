/*
 * Loads a media source for one video and gives it to the player, then prepares the player for
 * playback, when a watch permission is present.
 */
package shortvideo.ui

import app.model.MediaItem
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer
import com.google.android.exoplayer2.ExoPlayer as VideoPlayerImpl
import playback.WatchPermission
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class SaveVideoSuspendLambda(
val sink: WatchPermission?, val player: VideoPlayer, val viewModel: VideoViewModel, val video: MediaItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Any failure but cancellation, including a player that is not VideoPlayerImpl, is logged and not rethrown.
        try {
            // With no permission nothing is loaded and the player keeps whatever source it had.
            if (sink == null) {
                return
            } else {
                val result = viewModel.getMediaSource(video, sink)
                (player as VideoPlayerImpl).setMediaSource(result)
                (player as VideoPlayerImpl).prepare()
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown so the launching coroutine still stops normally when its
            // scope is cancelled.
            if (error is CancellationException) throw error
            error.printStackTrace()
            logger.error(video.title + ", " + error.localizedMessage)
        }
    }
}
