package app.model

import kotlinx.coroutines.flow.Flow

/**
 * One video as the app shows and plays it. The covers are flows because their absolute URLs follow
 * the current image host.
 */
data class MediaItem(
    val id: String,
    val title: String,
    val name: String,
    val subtitle: Id?,
    val flowCollector: Flow<String?>,
    val cover: Flow<String?>,
    val contentUrl: Flow<String?>,
    val landscapeCover: Flow<String?>,
    val portraitCover: Flow<String?>,
    val imageUrl: String,
    val fullPath: String,
    val previewPath: String,
    val hasCode: Boolean,
    val code: String,
    val sourceUrl: String?,
    val unlockState: UnlockState,
    val duration: Int,
    val size: Int,
    val viewCount: Int,
    val commentCount: Int,
    val tags: List<String>,
)
