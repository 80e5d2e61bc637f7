package app.comic2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/** Forwards scroll changes of the list to the view model until the calling coroutine is cancelled. */
suspend fun ListScrollCollector(
    lazyListState: LazyListState,
    firstVisibleItemIndex: State<Int>,
    viewModel: ComicReaderViewModel,
) {
    // snapshotFlow emits only when the pair changes. collect never returns, so run this in its own
    // coroutine.
    snapshotFlow { lazyListState.isScrollInProgress to firstVisibleItemIndex.value }
        .collect { viewModel.onListScrolled(it) }
}
