package app.actions

/**
 * A novel as the CMS rows, the novel list and the novel screens show it: its id and name, the
 * chapter a click opens, its category name, its tag ids and whether the member has favourited it.
 */
data class ChapterInfo(
    val id: String,
    val name: String,
    val chapterId: String,
    val category: String?,
    val tags: List<String>,
    val isFavorite: Boolean,
)
