/*
 * Observes the pager's current page as a snapshot flow and passes each emitted page to a
 * PageStateCollector built from the selected index, tabs, scope and selected-tab state.
 */
package app.cms.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.model.CMSIconUi
import kotlinx.coroutines.CoroutineScope

/**
 * The collection does not end by itself, so the function suspends until its coroutine is
 * cancelled.
 */
suspend fun PagerPageSyncEffect(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    selectedTabIndex: Int,
    tabs: List<CMSIconUi>,
    selectedTab: MutableState<CMSIconUi?>
) {
    snapshotFlow {
        pagerState.currentPage
    }.collect(
        PageStateCollector(
            selectedTabIndex,
            tabs,
            coroutineScope,
            selectedTab
        )
    )
}
