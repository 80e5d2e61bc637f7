/*
 * Shows search tabs above a pager once the view model's content types have loaded, and draws
 * nothing while that list is null or empty. PagerSyncCollector sends each current page, with the
 * same items, to ContentMapper, and it restarts when the pager state or list changes.
 */
package search.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun BoxScope.SearchContentLambda(
    viewModel: SearchViewModel,
    onPageSelect: (Any?) -> Unit,
    onBannerClick: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    onRefresh: (Any?, Any?, Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onFocusAction: () -> Unit
) {
    Column {
        // The value is null until the flow first emits, and the cast expects a List.
        val displayItems = viewModel.searchContentTypes.collectAsStateWithLifecycle(initialValue = null).value as List<*>?

        if (!displayItems.isNullOrEmpty()) {
            // The page count reads the same list the tabs get, so there is one pager page for each
            // tab.
            val pagerState = rememberPagerState(
                pageCount = { displayItems.size }
            )

            PagerSyncCollector(
                pagerState = pagerState,
                displayItems = displayItems,
                viewModel = viewModel
            )

            // Keyed on onFocusAction, so one wrapper is kept across recompositions until the
            // callback itself changes.
            val stableOnFocusAction = remember(onFocusAction) {
                { onFocusAction() }
            }

            SearchTabs(pagerState, displayItems, stableOnFocusAction)

            SearchPager(
                Modifier.fillMaxWidth().weight(1f),
                pagerState,
                displayItems,
                onPageSelect,
                onBannerClick,
                onItemClick,
                onRefresh,
                onLoadMore,
                onRetry
            )
        }
    }
}
