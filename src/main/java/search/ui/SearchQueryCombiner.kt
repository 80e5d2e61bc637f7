package search.ui

import kotlin.coroutines.Continuation

/**
 * The combine step of one search result list ([kind]: 0 comics, 1 long videos, 2 novels, 3 short
 * videos): the selected category only lets the list through, the search request goes on.
 */
internal class SearchQueryCombiner(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<Any?>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(category: Any?, request: Any?): Any? = request
}
