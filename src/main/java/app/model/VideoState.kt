package app.model

/**
 * A video's like and favourite state for the member, with its like and favourite counts.
 */
data class VideoState(
    val isLiked: Boolean,
    val isFavorited: Boolean,
    val likeCount: Int,
    val favoriteCount: Int,
)
