package app.comic.model

/** Where reading stopped in a comic: the page [index] within chapter [chapterId] and the scroll [offset] on it. */
data class ChapterPageRef(
    val index: Int,
    val comicId: String,
    val chapterId: String,
    val offset: Int,
)
