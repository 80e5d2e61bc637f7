package search.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

import app.flow.ContentMapper

// Feeds the pager's current page, with the displayed items, into ContentMapper
@Composable
fun PagerSyncCollector(
    pagerState: PagerState,
    displayItems: List<Any?>,
    viewModel: SearchViewModel
) {
    // Keyed on the items, so a new list restarts collection with that list. snapshotFlow emits
    // only when the page changes.
    LaunchedEffect(pagerState, displayItems) {
        snapshotFlow { pagerState.currentPage }.collect(ContentMapper(4, displayItems, viewModel))
    }
}
