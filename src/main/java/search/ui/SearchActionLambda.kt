package search.ui

import kotlinx.coroutines.flow.transformLatest
import section.SectionType

class SearchActionLambda(
    private val viewModel: SearchViewModel,
    private val kind: Int
) : Function0<Any?> {
    /**
     * Kind 0 refreshes and returns Unit. Kinds 1 and 2 read stored values. Any other kind builds a
     * loader over selectedContentType.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            viewModel.triggerRefresh()
            Unit
        }
        1 -> viewModel.settingsStore.get(SectionType.SectionMore)
        2 -> viewModel.keywordStore.get()
        else -> viewModel.selectedContentType.transformLatest(SearchPagingLoader(null, viewModel, 0))
    }
}
