package search.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the keyword being typed: it becomes the search request the result lists page, and with
 * [saveHistory] it joins the selected category's search history.
 */
internal class SearchSubmitTask(
    private val viewModel: SearchViewModel,
    private val saveHistory: Boolean,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keyword = viewModel.keywordFlow.value
        viewModel.pageState.value = KeywordSearch(keyword)
        if (saveHistory && keyword.isNotBlank()) {
            SaveSearchKeyword(viewModel, keyword).invoke(scope)
        }
    }
}
