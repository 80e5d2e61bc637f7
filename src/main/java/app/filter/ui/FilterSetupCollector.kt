/*
 * Bridges FilterViewModel to a FlowCollector; emitAll keeps the caller suspended while the chosen
 * upstream flow is forwarded, so each call serves one tag's stream.
 */
package app.filter.ui

import app.flow.ActionLambda
import domain.VideoQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.model.MediaItem

internal class FilterSetupCollector(
    private val viewModel: FilterViewModel,
    private val tag: Int
) {
    // Tag 0 emits the combined filter state for a Boolean trigger; any other tag emits the paged results for a query.
    suspend fun setupCollector(collector: FlowCollector<Any?>, value: Any?) {
        if (tag == 0) {
            value as Boolean
            // combine emits only after all five flows have produced a value, then again whenever
            // any of them emits.
            collector.emitAll(
                combine(
                    viewModel.sortFlow,
                    viewModel.filterFlow,
                    viewModel.searchFlow,
                    viewModel.selectedFlow,
                    viewModel.loadingFlow
                ) { sort, filter, search, selected, status ->
                    filterQuery(sort, filter, search, selected, status)
                }
            )
        } else {
            val query = value as VideoQuery
            // Page size 20, prefetch distance 5, placeholders disabled.
            val config = PagingConfig(20, 5, false)
            val l = ActionLambda(15, viewModel, query)
            // The Pager calls this factory for each new PagingSource, for example after
            // invalidation, so l() must return a fresh PagingSource<Int, MediaItem> each time.
            val byCategoryPagerFirst = Pager(config, null) { l() as PagingSource<Int, MediaItem> }
            collector.emitAll(byCategoryPagerFirst.flow)
        }
    }

}
