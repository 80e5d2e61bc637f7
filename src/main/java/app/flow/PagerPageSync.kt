/*
 * Watches the pager's current page and reports the id of the page item at that index, or null when
 * no item exists there. The call suspends while collecting until its coroutine is cancelled.
 */
package app.flow

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope

class PagerPageSync(
    private val pagerState: PagerState,
    private val pageItems: List<PageItem>,
    private val onPageChanged: (String?) -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }
            .collect { index ->
                onPageChanged(pageItems.getOrNull(index)?.id)
            }

    }
}
