package domain

/**
 * 演員查詢條件：query 為地區 id，tags 為演員 id，isCompleted 只查探索頁的演員。
 */
data class ContentQuery(
    val page: Int,
    val pageSize: Int,
    val query: String? = null,
    val tags: List<String>? = null,
    val isCompleted: Boolean? = null,
)
