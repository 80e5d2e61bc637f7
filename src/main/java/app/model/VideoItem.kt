package app.model

import android.net.Uri
import kotlinx.coroutines.flow.Flow

/**
 * A video cover as the lists show it: counts already formatted, covers as URIs, and the video it
 * opens.
 */
data class VideoItem(
    val id: String,
    val title: String,
    val caption: String,
    val viewCount: String,
    val portraitCover: Flow<Uri?>,
    val landscapeCover: Flow<Uri?>,
    val tags: List<String>,
    val testTag: String,
    val video: MediaItem,
)
