package novel.ui

import app.comic2.FlowMapper
import app.flow.ContentMapper
import kotlinx.coroutines.CoroutineScope

internal class CollectFlowCoroutine(
    private val viewModel: NovelViewModel2,
) {
    // Collecting the shared chapter flow never completes normally
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each chapter emission passes through FlowMapper kind 3 wrapping ContentMapper kind 29.
        viewModel.chapterFlow.collect(FlowMapper(ContentMapper(29, viewModel, scope), 3))
    }
}
