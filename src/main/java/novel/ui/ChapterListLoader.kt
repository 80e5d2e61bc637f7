package novel.ui

import state.ErrorState
import state.LoadingState
import state.LoadSuccess
import novel.domain.ChapterRequest

/**
     * 章節列表
     */
    class ChapterListLoader(
        private val viewModel: NovelListViewModel
    ) {
        suspend operator fun invoke() {
            // Loading is published before the request, so observers see it first.
            viewModel.readPositionStates.value = LoadingState
            // 一次請求50條數據
            val itemCount = 50
            val request = ChapterRequest.DEFAULT.copy(
                itemCount = itemCount
            )
            try {
                val page = viewModel.actionHandler.dispatch(request)
                // take caps the list at 50 even if the page returns more.
                viewModel.readPositionStates.value = LoadSuccess(page.items.take(itemCount))
            } catch (e: Throwable) {
                e.printStackTrace()
                viewModel.readPositionStates.value = ErrorState(e)
            }
        }
    }
