/*
 * Clears the saved read position when the query changed, then passes source, new query and a reset
 * flag to the callback.
 */
package app.comic2

import app.comic.navigation.NavRouteData
import kotlinx.coroutines.CoroutineScope

internal class ResultLoader(
    private val oldQuery: String?,
    private val newQuery: String?,
    private val repository: ReadPositionViewModel,
    private val callback: (NavRouteData) -> Unit,
    private val source: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val old = oldQuery
        // The saved read position is cleared unless the query is unchanged
        if (old == null || old != newQuery) {
            repository.clearComicReadPosition()
        }

        val currentQuery = newQuery
        // True exactly when no clear happened: old "x" and new "x" give true; an old null gives
        // false.
        val reset = old != null && old == newQuery
        callback(NavRouteData(source, currentQuery, reset))
    }
}
