package search.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the keyword being typed: it becomes the search request the result lists page, and with
 * [saveHistory] it joins the selected category's search history, unless it is too short to search (under two
 * characters: told, not kept).
 */
internal class SearchSubmitTask(
    private val viewModel: SearchViewModel,
    private val saveHistory: Boolean,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keyword = viewModel.keywordFlow.value
        viewModel.pageState.value = KeywordSearch(keyword)
        if (saveHistory && keyword.isNotBlank() && keyword.length >= 2) {
            SaveSearchKeyword(viewModel, keyword).invoke(scope)
        }
    }
}
