package download

import com.google.android.exoplayer2.offline.Download
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

/** The download of each video, null while it has none. */
class DownloadTracker {
    private val downloads = ConcurrentHashMap<String, MutableStateFlow<Download?>>()

    fun observe(videoId: String): StateFlow<Download?> =
        downloads.getOrPut(videoId) { MutableStateFlow(null) }
}
