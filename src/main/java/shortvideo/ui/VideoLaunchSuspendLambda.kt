/*
 * Starts three separate jobs in the view model's scope for one video: fetching its info, storing a
 * map entry and saving watch history.
 */
package shortvideo.ui

import androidx.lifecycle.viewModelScope
import app.flow2.LogConfig.defaultStore
import app.model.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoLaunchSuspendLambda(
    val viewModel: VideoViewModel,
    val video: MediaItem
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns once the jobs are launched. They run in viewModelScope, not launchScope, so they are
     * cancelled only when the view model is cleared.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        viewModel.viewModelScope.launch(
            defaultStore,
        ) { viewModel.fetchVideoInfo(video) }
        viewModel.viewModelScope.launch(
            defaultStore,
        ) { viewModel.storeMapEntry(video) }
        // The video is watched: its watch record goes to the server.
        viewModel.viewModelScope.launch(defaultStore) { SaveWatchHistoryLambda(viewModel, video) }
    }
}
