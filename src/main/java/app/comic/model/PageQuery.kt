package app.comic.model

/** One page of a comic's chapters. */
data class PageQuery(
    val page: Int,
    val pageSize: Int,
    val comicId: String,
)
