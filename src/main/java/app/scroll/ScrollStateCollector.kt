package app.scroll

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.FlowCollector

/** Kind 2, the one the filter results build: every event scrolls [gridState] back to its first item. */
class ScrollStateCollector(private val gridState: LazyGridState, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = gridState.scrollToItem(0)
}
