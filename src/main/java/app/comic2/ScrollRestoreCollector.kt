/*
 * Reacts to scroll events on a lazy list: a position request scrolls straight to the given item
 * and offset, and an idle event starts a timestamped offset-scroll effect in the supplied scope.
 */
package app.comic2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import app.comic.state.InitialEvent
import app.comic.state.ItemsAddedEvent
import app.comic.state.IdleEvent
import app.comic.state.ResetEvent
import app.comic.state.ScrollEvent
import app.comic.state.ScrollToPosition
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollRestoreCollector(

    private val scope: CoroutineScope,

    private val listState: LazyListState,

    private val timestampState: MutableLongState,

    private val isScrollingState: State<Boolean>,
) {
    private val logger by NovaLogger()

    suspend operator fun invoke(event: ScrollEvent) {
        when (event) {
            // Sent by ListStateFlowCollector, which nothing runs. It collected snapshotFlow { isScrollingState.value }
            // into DispatchingCollector(listState, 10), written nowhere, whose kind 10 is untold.
            is ItemsAddedEvent -> TODO()

            is ScrollToPosition -> {
                logger.debug("recoverReadPosition: index =  ${event.position.index}, offset = ${event.position.offset}")
                // Suspends until the jump finishes, and under collectLatest a newer event can
                // cancel it partway through.
                listState.scrollToItem(event.position.index, event.position.offset)
            }

            is IdleEvent -> {
                // Taken when the event is handled, before launching, so the effect receives the
                // moment the idle event was seen.
                val timestamp = System.currentTimeMillis()
                // Launched separately so invoke returns at once, and a later event cannot cancel
                // the effect through collectLatest.
                scope.launch {
                    with(OffsetScrollEffect(timestamp, listState, timestampState)) { OffsetScrollEffect() }
                }
            }

            InitialEvent -> TODO()

            ResetEvent -> TODO()
        }
    }
}
