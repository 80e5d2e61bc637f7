package app.cms.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.flow.PagerPageLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the pager's page changes and hands each one to a [PageStateCollector] over [pages] and [pageState].
 *
 * @param emitter The coroutine scope in which the collector launches its updates.
 */
internal class PageSyncCoroutine(
    private val pagerState: PagerState,
    private val pageCount: Int,
    private val pages: List<Any?>,
    private val pageState: MutableState<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(emitter: CoroutineScope) {
        // snapshotFlow emits only when the read value changes, so each page change reaches the
        // collector once; mode 0 casts pages to CollectionItem.
        snapshotFlow(PagerPageLambda(pagerState, 3)).collect(PageStateCollector(pageCount,pages,emitter,pageState,0))
    }

}
