/*
 * Loads one page of novels into the pager view model's uiState, moving it from loading to either
 * success or an error state.
 */
package novel.ui

import state.ErrorState
import state.LoadingState
import state.LoadSuccess
import app.actions.NovelRequest as ChapterRequest
import app.actions.NovelInfo
import app.model.Pagination
import kotlin.coroutines.cancellation.CancellationException

/**
     * 章節列表
     */
    class ChapterListLoader(
        private val viewModel: PagerViewModel
    ) {
        suspend operator fun invoke() {
            viewModel.uiState.value = LoadingState
            // 一次請求50條數據
            val itemCount = 50
            // Copies the default request, changing only its page size.
            val request = ChapterRequest().copy(
                pageSize = itemCount
            )
            try {
                @Suppress("UNCHECKED_CAST")
                val page = viewModel.repository.dispatch(request) as Pagination<NovelInfo>
                // The unchecked cast expects a Pagination of NovelInfo, and take caps the list at
                // 50 items even if more are returned.
                viewModel.uiState.value = LoadSuccess(page.items.take(itemCount))
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of publishing an error
                // state.
                if (e is CancellationException) throw e
                e.printStackTrace()
                viewModel.uiState.value = ErrorState(e)
            }
        }
    }
