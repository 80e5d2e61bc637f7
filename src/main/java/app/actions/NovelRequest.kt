package app.actions

/**
 * One page of GET api/v1/novel with its filters; a null filter is left out of the query. type is the
 * novel state the server filters by. flag asks the repository to publish
 * every listed novel to its per-novel state.
 */
data class NovelRequest(
    val page: Int = 1,
    val pageSize: Int = 20,
    val id: String? = null,
    val type: Int? = null,
    val flag: Boolean? = null,
    val sortBy: String? = null,
    val serial: Int? = null,
    val title: String? = null,
    val tagIds: List<String>? = null,
    val categoryIds: List<String>? = null,
    val regionIds: Set<String>? = null,
    val buyHistory: Boolean = false,
    val favoriteHistory: Boolean = false,
    val viewHistory: Boolean = false,
)
