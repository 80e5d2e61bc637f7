package app.develop.ui

import kotlinx.coroutines.CoroutineScope

class StartupSyncJob(
    private val viewModel: DeveloperViewModel,
    private val forceReload: Boolean,
) {
    /**
     * Stores the video statistics switch (播放速度統計) each time this job runs.
     */
    suspend fun run(scope: CoroutineScope) {
        viewModel.preferences.serviceHolder.services.setBoolean("video_stats", forceReload)
    }
}
