package app.comic

import app.model.BucketSiteName
import com.evtanex.nova.feature.comic.data.json.ComicChapter
import kotlinx.coroutines.flow.FlowCollector

class CoverUrlFlow(
    private val downstream: FlowCollector<Any?>,
    private val chapter: ComicChapter,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Mode 0 filters and any other mode maps. The cast throws ClassCastException for a
     * non-BucketSiteName value, even when mode 0 would drop it.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Passes the site on only when the chapter has a cover.
            0 -> {
                value as BucketSiteName
                if (chapter.coverUrl != null) {
                    downstream.emit(value)
                }
            }
            // Turns the site into the full cover URL.
            else -> downstream.emit(
                "https://" + (value as BucketSiteName).host() + "/" + chapter.coverUrl
            )
        }
    }
}
