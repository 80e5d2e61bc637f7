package app.flow

import app.model.Category
import app.model.Profile
import kotlinx.coroutines.flow.FlowCollector
import search.ui.KeywordSearch
import search.ui.SearchViewModel
import shortvideo.ui.UserVideosViewModel

/**
 * Collector whose [kind] picks what becomes of each value. TaggedFlowCollector hands it the
 * downstream collector as [target] and a view model or value as [owner]; PagerSyncCollector hands
 * it the displayed items as [target] instead.
 */
class ContentMapper(
    private val kind: Int,
    private val target: Any?,
    private val owner: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                // The pager's current page selects the search category shown on it.
                val page = value as Int
                (owner as SearchViewModel).selectedContentType.value = (target as List<*>)[page] as Category
            }

            5 -> {
                // A submitted search hides the history and hot keywords once it is long enough to
                // page results; its length goes on, so a too-short keyword can be told.
                val search = value as KeywordSearch
                if (search.keyword.length >= 2) {
                    (owner as SearchViewModel).showContent.value = false
                }
                (target as FlowCollector<Any?>).emit(search.keyword.length)
            }

            // The setting screen's referral tile shows for a member whose promotion is entered by hand.
            8 -> (target as FlowCollector<Any?>).emit((value as Profile).isManualPromote)

            // The uploader page's refresh: the query of the uploader's short videos.
            15 -> (target as FlowCollector<Any?>).emit((owner as UserVideosViewModel).uploaderQuery)

            else -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}
