/*
 * Suspends while watching a pager's current page and passes each emitted page to a
 * PageSelectionCollector.
 */
package app.cms.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionParameterNaming")
internal suspend fun PagerState.collectPageChanges(
    scope: CoroutineScope,
    initialPage: Int,
    items: List<Any?>,
    onPageChanged: (Int) -> Unit,
    selectedState: MutableState<Int>,
) {
    // snapshotFlow emits only when currentPage changes, and collect runs until the coroutine is
    // cancelled.
    snapshotFlow { this.currentPage }.collect(
        PageSelectionCollector(initialPage, items, scope, onPageChanged, selectedState)
    )
}
