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
)
