package app.comic

import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId
import app.util3.ComicFilterOption

/**
 * One request of the comic list: [page] and [count] page it, [comicId] picks one comic, and the
 * rest filter and sort it; [keyword] matches titles. [countOnly] asks only for the total, [refreshKey] set means the fetched comics overwrite their shared states.
 */
data class ComicListParams(
    val page: Int = 1,
    val count: Int = 20,
    val comicId: String? = null,
    val type: Int? = null,
    val refreshKey: Any? = null,
    val serial: Int? = null,
    val sortBy: String? = null,
    val withTagIds: List<InlineText> = emptyList(),
    val withCategoryIds: List<CategoryId> = emptyList(),
    val withRegionIds: Set<RegionId> = emptySet(),
    val paymentType: ComicFilterOption? = null,
    val countOnly: Boolean = false,
    val buyHistory: Boolean = false,
    val favoriteHistory: Boolean = false,
    val viewHistory: Boolean = false,
    val keyword: String? = null,
)
