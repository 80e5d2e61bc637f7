package novel.ui

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the paged novel list of the view model's query, 30 novels a page, into its pageCountState; with
 * isDownloaded it pages along the view model's page numbers ([ListBackedPagingSource]).
 */
class NovelPageObserveTask(
    private val viewModel: NovelPageCountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Pager(
            config = PagingConfig(pageSize = 30, initialLoadSize = 30),
            pagingSourceFactory = {
                if (viewModel.isDownloaded) ListBackedPagingSource(viewModel.novelRepository, viewModel.query) { viewModel.loadPage() }
                else NovelListPagingSource(viewModel.novelRepository, viewModel.query)
            },
        ).flow
            .cachedIn(scope)
            .collect {
                @Suppress("UNCHECKED_CAST")
                viewModel.pageCountState.value = it as PagingData<Any>
            }
    }
}
