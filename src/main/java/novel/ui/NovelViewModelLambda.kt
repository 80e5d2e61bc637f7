/*
 * Runs one of several view-model tasks chosen by kind, returning the page-count value or paging
 * source it produces, or Unit after launching a refresh.
 */
package novel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// kind selects what this instance does: refresh, page-count flow or one of the paging source factories
internal class NovelViewModelLambda(
    private val viewModel: NovelPageCountViewModel,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // Two separate launches let the paging fetch and refreshNovel run concurrently,
            // neither waiting for the other.
            0 -> {
                viewModel.viewModelScope.launch {
                    FetchDataCoroutine(viewModel)()
                }
                viewModel.viewModelScope.launch {
                    viewModel.refreshNovel()
                }
            }
            1 -> return PageCalculatorProvider(viewModel, kind)()
            2 -> return NovelListPagingSource(viewModel.novelRepository, viewModel.query)
            else -> return ListBackedPagingSource(viewModel.novelRepository, viewModel.query) {
                viewModel.loadPage()
            }
        }
        // Reached only by kind 0.
        return Unit
    }
}
