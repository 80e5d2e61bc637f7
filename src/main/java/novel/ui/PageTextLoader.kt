package novel.ui

import app.actions.ChapterInfo2
import app.novel.NovelRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

private class PageTextLoader(
    private val input: ChapterInfo2,
    private val viewModel: NovelViewModel2,
    private val caseId: Int
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val flows =
            input.pageUrls.map {
                // getOrPut gives every chapter page a flow starting at null, so combine still waits
                // on chapters that have no download state yet.
                (viewModel.fetchAction.source as NovelRepository).chapterDownloadStates.getOrPut(it, { MutableStateFlow(null) })
            }
        when (caseId) {
            // Case 0 keeps nulls, so each position matches pageUrls; other cases drop them.
            0 -> scope.emitAll(combine(flows) { states -> states.toList() })
            else -> scope.emitAll(combine(flows) { states -> states.filterNotNull() })
        }
    }
}
