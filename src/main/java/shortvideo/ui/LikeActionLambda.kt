package shortvideo.ui

import androidx.lifecycle.viewModelScope
import app.video.PlayerEvent as ActionType
import app.model.Token
import kotlinx.coroutines.launch

/**
 * Kind 0 toggles the like. Every other kind launches VideoRequestSuspend in viewModelScope.
 */
class LikeActionLambda(val viewModel: VideoViewModel,val videoId: String, val kind:Int) : Function0<Unit> {
    override fun invoke() {
        when(kind){
            0->{
            try {
                // An unknown video id does nothing at all: no toggle, no tracking event and no
                // toast.
                val videoState =
                    (viewModel.videoStates.value[Token(videoId)]) ?: return
                // Toggle the like based on the current state
                if (videoState.isLiked) {
                    // Already liked, remove the like
                    viewModel.toggleLikeOrFavorite(videoId, ActionType.RemoveLike)
                    viewModel.crashReporter.logEvent("short_video_playback_click", "取消喜歡", "content", "remove_like")
                } else {
                    // Not liked yet, add a like
                    viewModel.toggleLikeOrFavorite(videoId, ActionType.AddLike)
                    viewModel.crashReporter.logEvent("short_video_playback_click", "點擊喜歡", "content", "like")
                }
            } catch (e: Throwable) {
                // Any throwable from the toggle or the tracking call is logged instead of
                // propagating.
                e.printStackTrace()
                viewModel.logger()
                    .error("切換喜歡失敗")
            }
            }
            1->{
                viewModel.viewModelScope.launch { VideoRequestSuspend(viewModel, videoId) }
            }
            else->{
                viewModel.viewModelScope.launch { VideoRequestSuspend(viewModel, videoId) }
            }
        }
    }
}
