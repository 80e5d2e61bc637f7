package app.actions

/**
 * A chapter as the novel screens show it. coverUrl reads the novel CDN when called; isFree is the
 * server's buy flag, 1 when the member may read the chapter.
 */
data class ChapterInfo2(
    val id: String,
    val novelId: String,
    val coverUrl: () -> String?,
    val title: String,
    val seq: Int,
    val isFree: Int,
    val pageUrls: List<ChapterRef>,
    val prefixName: String?,
) {
    /** The title, as the novel detail's debug line names it. */
    val chapterTitle get() = title
}
