package app.util3

import org.joda.time.LocalDateTime

/**
 * The filters of one short-video listing page. A null list or a false flag leaves its filter out.
 */
data class VideoQuery(
    val page: Int,
    val pageSize: Int,
    val name: String? = null,
    val flag: Boolean = false,
    val tags: List<String>? = null,
    val topics: List<String>? = null,
    val type: ComicFilterOption? = null,
    val actors: List<String>? = null,
    val ids: List<String>? = null,
    val extra: List<String>? = null,
    val keyword: String? = null,
    val label: String? = null,
    val orderBy: String? = null,
    val pinned: Boolean = false,
    val log: Boolean = false,
    val official: Boolean = false,
    val hot: Boolean = false,
    val top: Boolean = false,
    val videoType: VideoType? = null,
    val date: LocalDateTime? = null,
    val channel: String? = null,
    val categories: List<String>? = null,
)
