package app.actions

import app.model.NovelType
import app.model.TagId

/** A novel as the novel list and detail screens show it. */
data class NovelInfo(
    val buyAll: Int,
    val id: String,
    val coverUrl: () -> String?,
    val title: String,
    val categoryName: String,
    val type: NovelType,
    val chapterCount: Int,
    val novelCode: String,
    val isFavorite: Boolean,
    val favoriteCount: Int,
    val categoryId: String,
    val lastReadChapterId: String?,
    val serialStatus: String,
    val summary: String,
    val tagIds: List<TagId>,
    val tagNames: List<String>,
    val viewCount: Int,
    val author: String,
) {
    // The novel cells, the CMS rows and the novel flows read a novel under these names (they knew it as ChapterInfo).
    val name get() = title
    val category get() = categoryName
    val tags get() = tagIds.map { it.value }
    /** The chapter a tap on the novel opens: the one last read. */
    val chapterId get() = lastReadChapterId
    /** The cover URL as a flow (as CollectionItem.logoPath), read once collected, when the CDN host is known. */
    val flow get() = kotlinx.coroutines.flow.flow { emit(coverUrl()) }
    /** The reader mode a cover tap passes on; a listed novel carries none (null), so the reader picks its own. */
    val readMode: String? get() = null
}
