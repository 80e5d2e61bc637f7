package shortvideo.ui

import app.model.MediaItem
import app.video.PlaybackSource
import app.video.VideoPlayer
import app.video.VideoPlayerImpl
import kotlinx.coroutines.CoroutineScope

class SaveVideoSuspendLambda(
val sink: PlaybackSource?, val player: VideoPlayer, val viewModel: VideoViewModel, val video: MediaItem
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        // Any failure, including a player that is not VideoPlayerImpl, is logged and not rethrown.
        try {
            // Without a source the player is left as it is.
            if (sink == null) {
                return
            } else {
                // The source is set before prepare, so prepare loads the new source.
                val result = viewModel.loadSaveAds(video, sink)
                (player as VideoPlayerImpl).setMediaSource(result)
                (player as VideoPlayerImpl).prepare()
            }
        } catch (error: Throwable) {
            error.printStackTrace()
            logger.error(video.title + ", " + error.localizedMessage)
        }
    }
}
