/*
 * Builds a Pager with 30-item pages whose source depends on whether the novel is downloaded,
 * caches its flow in the view model scope, and collects it into a PagingDataCollector; the call
 * suspends while that collection runs.
 */
package novel.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

internal class FetchDataCoroutine(
    private val viewModel: NovelPageCountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.logger.debug("fetchData")
        // Downloaded novels get sources from lambda kind 3 and collector kind 1; otherwise sources
        // come from kind 2 and the collector uses kind 0.
        if (viewModel.isDownloaded) {
            Pager(
                config = PagingConfig(pageSize = 30),
                pagingSourceFactory = { NovelViewModelLambda(viewModel, 3).invoke() as ListBackedPagingSource },
            ).flow
                .cachedIn(viewModel.viewModelScope)
                .collect(PagingDataCollector(viewModel, 1))
        } else {
            Pager(
                config = PagingConfig(pageSize = 30),
                pagingSourceFactory = { NovelViewModelLambda(viewModel, 2).invoke() as NovelListPagingSource },
            ).flow
                .cachedIn(viewModel.viewModelScope)
                .collect(PagingDataCollector(viewModel, 0))
        }
    }
}
