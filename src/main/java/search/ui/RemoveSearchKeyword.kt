package search.ui

import kotlinx.coroutines.CoroutineScope

/** Removes [keyword] from the selected category's search history; a null keyword clears that history. */
class RemoveSearchKeyword(
    @JvmField val viewModel: SearchViewModel,
    @JvmField val keyword: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sectionProvider.reportText(viewModel.selectedContentType.value, keyword)
    }
}
