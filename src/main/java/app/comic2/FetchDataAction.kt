/*
 * Builds a Paging pager of 30-item pages over viewModel.listSource and collects it into a
 * FlowEmitter. isRandomSort picks the branch: false uses listSource(false) with FlowEmitter
 * argument 1, and true uses listSource(true) with 0. Nothing else differs between the branches.
 */
package app.comic2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FetchDataAction(viewModel: PageViewModel) {
    viewModel.logger.debug("fetchData")
    if (!viewModel.isRandomSort) {
        val pager = Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                viewModel.listSource(false)
            },
        )
        // cachedIn ties the cached pages to viewModelScope, and collect suspends this call for as
        // long as the pager keeps emitting.
        pager.flow.cachedIn(viewModel.viewModelScope).collect(
            FlowEmitter(viewModel, 1)
        )

    } else {
        val pager = Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                viewModel.listSource(true)
            },
        )
        pager.flow.cachedIn(viewModel.viewModelScope).collect(
            FlowEmitter(viewModel, 0)
        )
    }
}
