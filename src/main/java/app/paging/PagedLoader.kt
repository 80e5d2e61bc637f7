package app.paging

/** Loads page after page, from 1, until a page comes back empty. */
class PagedLoader<T>(private val loadPage: suspend (Int) -> List<T>) {
    suspend fun loadAll(): List<T> {
        val all = mutableListOf<T>()
        var page = 1
        while (true) {
            val items = loadPage(page)
            if (items.isEmpty()) return all
            all.addAll(items)
            page++
        }
    }
}
