package domain

import app.util3.ComicFilterOption

/**
 * The filters of one video listing page. A null filter is left out of the request; type is the
 * detail level, and shouldUpdateState pushes the fetched videos into their state flows;
 * the history flags list the member's watched, liked, favourite or bought videos.
 */
data class VideoQuery @JvmOverloads constructor(
    val page: Int = 1,
    val pageSize: Int = 20,
    val id: String? = null,
    val type: Int? = null,
    val tags: List<String>? = null,
    val actors: List<String>? = null,
    val keyword: String? = null,
    val orderBy: String? = null,
    val shouldUpdateState: Boolean = false,
    val producers: List<String>? = null,
    val watchHistory: Boolean = false,
    val likeHistory: Boolean = false,
    val favoriteHistory: Boolean = false,
    val buyHistory: Boolean = false,
    val paymentType: ComicFilterOption? = null,
    val regions: Set<String>? = null,
    /** A video code to look up (the server's video_code): the video a member typed the code of. */
    val include: String? = null,
    /** The uploader whose short videos to list (the server's uploader_id). */
    val uploader: String? = null,
) {
    companion object {
        /** The newest videos first: the first page by shelf date. */
        val Latest = VideoQuery(orderBy = "on_shelf_at")
    }

    /** The sort as the section's see-more reads it ("random" shuffles the list). */
    val sortBy: String? get() = orderBy
}
