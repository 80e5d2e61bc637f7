package app.comic.model

/** One file of a chapter: its path on the comic CDN host, and the comic and chapter it belongs to. */
data class ChapterEntry(
    val path: String,
    val comicId: String,
    val chapterId: String,
)
