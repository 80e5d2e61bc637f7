package app.actions

import kotlinx.coroutines.flow.Flow

/**
 * A novel as the CMS rows, the novel list and the novel screens show it: its id and name, the
 * chapter a click opens, its category name, its tag ids, whether the member has favourited it and
 * its cover URL (flow), which resolves once the novel CDN host is known.
 */
data class ChapterInfo(
    val id: String,
    val name: String,
    val chapterId: String,
    val category: String?,
    val tags: List<String>,
    val isFavorite: Boolean,
    val flow: Flow<String>,
)
