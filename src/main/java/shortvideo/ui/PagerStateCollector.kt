/*
 * Links a pager to the playlist view models. collect() builds a snapshot flow from the pager state
 * and passes what it emits to a ScopedCollector, together with the playlist state, the entries and
 * both view models. A snapshotFlow does not complete by itself, so collect() suspends until its
 * coroutine is cancelled.
 */
package shortvideo.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.channel.ScopedCollector
import app.flow.PagerPageLambda

class PagerStateCollector(
    private val pagerState: PagerState,
    private val playlistState: PageSnapshot,
    private val items: List<ShortVideoEntry>,
    private val onPageChange: VideoViewModel,
    private val onSnapshot: OffsetListViewModel,
) {
    suspend fun collect() {
        snapshotFlow(PagerPageLambda(pagerState, 7))
            .collect(
                ScopedCollector(
                    playlistState,
                    items,
                    onPageChange,
                    onSnapshot,
                    1,
                )
            )
    }
}
