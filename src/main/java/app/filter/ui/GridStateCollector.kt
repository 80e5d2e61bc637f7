package app.filter.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.scroll.ScrollStateCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the view model's scroll events and applies them to [gridState]. */
class GridStateCollector(
    private val viewModel: FilterViewModel,
    private val gridState: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes or the calling scope is cancelled; each event is applied
     * to gridState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scrollToTopEvents.collect(ScrollStateCollector(gridState, 2))
    }
}
