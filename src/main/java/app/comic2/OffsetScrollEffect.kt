/*
 * Watches a long offset state. The first time the offset exceeds threshold, it scrolls the list to
 * its current first visible item with a scroll offset of -300 and cancels the calling scope's job.
 * The threshold, list and offset holder are fixed at construction, and the effect runs in whatever
 * scope calls OffsetScrollEffect.
 */
package app.comic2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class OffsetScrollEffect(
    private val threshold: Long,
    private val listState: LazyListState,
    private val offsetState: MutableLongState,
) {
    // Once the offset passes the threshold, nudge the list back and stop the enclosing scope.
    suspend fun CoroutineScope.OffsetScrollEffect() {
        snapshotFlow { offsetState.longValue }
            .collect {
                // Reads the state again instead of using the emitted value. With a threshold of
                // 500, an offset of 500 does nothing and 501 triggers the scroll.
                if (offsetState.longValue > threshold) {
                    listState.animateScrollToItem(
                        listState.firstVisibleItemIndex,
                        scrollOffset = -300
                    )
                    // After this the collection ends, so later offset changes never scroll the
                    // list again.
                    coroutineContext.job.cancel()
                }
            }
    }
}
