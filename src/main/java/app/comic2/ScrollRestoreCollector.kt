package app.comic2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.comic.state.InitialEvent
import app.comic.state.ItemsAddedEvent
import app.comic.state.IdleEvent
import app.comic.state.ResetEvent
import app.comic.state.ScrollEvent
import app.comic.state.ScrollToPosition
import app.video.DispatchingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollRestoreCollector(

    private val scope: CoroutineScope,

    private val listState: LazyListState,

    private val timestampState: MutableLongState,

    private val isScrollingState: State<Boolean>,
) {
    /**
     * Runs under collectLatest, so a newer event cancels whatever this call is still doing.
     */
    suspend operator fun invoke(event: ScrollEvent) {
        when (event) {
            is ItemsAddedEvent -> {
                // snapshotFlow never completes, so this collection lasts until the next event
                // cancels it.
                snapshotFlow { isScrollingState.value }
                    .collect(DispatchingCollector(listState, 10))
            }

            is ScrollToPosition -> {
                logger.debug("recoverReadPosition: index =  ${event.position.index}, offset = ${event.position.offset}")
                listState.scrollToItem(event.position.index, event.position.offset)
            }

            is IdleEvent -> {
                // Captured here so the effect receives the time the idle event arrived.
                val timestamp = System.currentTimeMillis()
                // Launched in the outer scope so the next event does not cancel the effect.
                scope.launch {
                    OffsetScrollEffect(timestampState, timestamp, listState)
                }
            }

            InitialEvent -> TODO()

            ResetEvent -> TODO()
        }
    }
}
