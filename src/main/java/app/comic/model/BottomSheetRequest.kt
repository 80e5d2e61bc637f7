package app.comic.model

import kotlinx.coroutines.flow.Flow

/** One chapter of a comic as the reader shows it; coverUrl resolves once the comic CDN host is known. */
data class BottomSheetRequest(
    val id: String,
    val comicId: String,
    val coverUrl: Flow<Any?>,
    val title: String,
    val seq: Int,
    val buy: Int,
    val entries: List<ChapterEntry>,
    val prefixName: String?,
) {
    /** The chapter's files (chapter.ChapterRepository names them so). */
    val ids: List<ChapterEntry> get() = entries
}
