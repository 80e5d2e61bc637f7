package app.comic.state

/** The pictures of a chapter as the reader lists them. */
object BookChapterImage {
    /** One unpacked page picture of chapter [chapterId], at [url]. */
    data class Image(
        val chapterId: String,
        val url: String,
    )
}
