package app.channel

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.FlowCollector
import shortvideo.ui.OffsetListViewModel
import shortvideo.ui.PageSnapshot
import shortvideo.ui.ShortVideoEntry
import shortvideo.ui.VideoViewModel

/**
 * Follows the short-video pager's current page: the playlist snapshot takes it as its page (so the
 * player comes back to it), and the flying hearts tapped on the page left behind are cleared.
 */
class ScopedCollector(
    private val snapshot: PageSnapshot,
    private val items: List<ShortVideoEntry>,
    private val viewModel: VideoViewModel,
    private val offsets: OffsetListViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = value as Int
        if (page != snapshot.pageIndex) {
            viewModel.currentVideoId.value = PageSnapshot(items, page)
            offsets.offsetsState.value = emptyList<Offset>()
        }
    }
}
