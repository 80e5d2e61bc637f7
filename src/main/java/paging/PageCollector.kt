package paging

import app.model.Pagination
import app.search.query.GameQuery

/**
 * Reads every page of a paged list, one after another from page 1, until the total is reached or
 * a page comes back empty.
 */
class PageCollector<T>(private val fetch: suspend (GameQuery) -> Pagination<T>) {

    suspend fun collectAll(): List<T> {
        val all = ArrayList<T>()
        var page = 1
        while (true) {
            val result = fetch(GameQuery(page = page))
            all.addAll(result.items)
            if (result.items.isEmpty() || all.size >= result.total) {
                return all
            }
            page++
        }
    }
}
