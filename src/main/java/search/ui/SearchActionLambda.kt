/*
 * Picks one view-model action by kind. SearchViewModel uses kinds 1, 2 and 3 as lazy initializers
 * for sectionMore, coverKeys and categoryResults.
 */
package search.ui

import kotlinx.coroutines.flow.transformLatest
import app.ads.AdConfig as SectionType

class SearchActionLambda(
    private val viewModel: SearchViewModel,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            viewModel.triggerRefresh()
            // Unit gives the refresh branch a value for the Any? result.
            Unit
        }
        1 -> viewModel.settingsStore.observe(SectionType.SectionMore)
        2 -> viewModel.keywordStore.createCoverKey()
        else -> viewModel.selectedContentType.transformLatest(ApplySearchTypeEffect(viewModel, 0))
    }
}
