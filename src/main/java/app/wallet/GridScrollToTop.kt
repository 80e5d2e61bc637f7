package app.wallet

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the grid back to the first item, then resets the view model's scroll request.
 */
class GridScrollToTop(
    private val gridState: LazyGridState,
    private val viewModel: BrowseViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Reached only after the scroll animation returns, so cancelling during the animation leaves
     * the request set.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        gridState.animateScrollToItem(0)
        viewModel.item.value = null
    }
}
