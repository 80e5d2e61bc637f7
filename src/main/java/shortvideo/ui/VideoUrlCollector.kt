package shortvideo.ui

import app.model.BucketSiteName
import app.model.MediaItem
import kotlinx.coroutines.flow.FlowCollector

// Turns each emitted host into the URL of the video with the given id, or null if it is not listed
class VideoUrlCollector(
val downstream: FlowCollector<String?>, val viewModel: VideoViewModel,
val videoId: String, val kind: Int
) : FlowCollector<BucketSiteName> {
    override suspend fun emit(`value`: BucketSiteName) {
        val host: String = value.host()
        // The list is read on every emission, so each host uses the current videos.
        val video: MediaItem? = viewModel.videoList.value.firstOrNull { video -> video.id == videoId }
        val url: String? = if (video != null) {
            // Only kind 0 selects fullPath. Every other value selects previewPath.
            if (kind == 0) {
                "https://" + host + video.fullPath
            } else {
                "https://" + host + video.previewPath
            }
        } else {
            // Null is still emitted, so collectors learn that the video is gone.
            null
        }
        downstream.emit(url)
    }
}
