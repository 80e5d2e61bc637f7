package app.comic

import app.model.InlineText
import kotlinx.coroutines.flow.Flow

/** One comic as the lists and the detail page show it; logoPath resolves once the comic CDN host is known. */
data class CollectionItem(
    val isAllBuy: Int,
    val id: String,
    val logoPath: Flow<Any?>,
    val title: String,
    val categoryType: String,
    val chapterCount: Int,
    val code: String,
    val isFavorite: Boolean,
    val viewCount: Int,
    val categoryId: String,
    val lastReadChapterId: String?,
    val region: String,
    val ifFinish: String,
    val summary: String,
    val tagIds: List<InlineText>,
    val tagNames: List<String>,
    val favoriteCount: Int,
)
