package app.model

/** One page of a paged list: its page number, the total count, the page size and the items. */
data class Pagination<T>(val current: Int, val total: Long, val pageSize: Int, val data: List<T>) {
    val items: List<T> get() = data
}
