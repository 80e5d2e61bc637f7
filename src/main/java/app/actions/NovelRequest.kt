package app.actions

import app.model.CategoryId
import app.model.InlineText
import app.model.RegionId
import app.util3.ComicFilterOption

/**
 * One page of GET api/v1/novel with its filters; a null filter is left out of the query. type is the
 * novel state the server filters by. flag asks the repository to publish
 * every listed novel to its per-novel state.
 */
data class NovelRequest(
    val page: Int = 1,
    val pageSize: Int = 20,
    val id: String? = null,
    val type: Int? = null,
    val flag: Boolean? = null,
    val sortBy: String? = null,
    val serial: Int? = null,
    val title: String? = null,
    val tagIds: List<String>? = null,
    val categoryIds: List<String>? = null,
    val regionIds: Set<String>? = null,
    val buyHistory: Boolean = false,
    val favoriteHistory: Boolean = false,
    val viewHistory: Boolean = false,
) {
    /**
     * A novel list route's request: [queryString] searches the titles and the ids go in as the server reads them;
     * the novel list has no order or payment filter, so [order] and [paymentType] are not sent.
     */
    constructor(
        queryString: String?,
        sortBy: String?,
        order: String?,
        paymentType: ComicFilterOption?,
        serial: Int?,
        tagIds: List<InlineText>,
        categoryIds: List<CategoryId>,
        regionIds: Set<RegionId>,
    ) : this(
        sortBy = sortBy,
        serial = serial,
        title = queryString,
        tagIds = tagIds.map { it.text },
        categoryIds = categoryIds.map { it.packedValue },
        regionIds = regionIds.mapTo(mutableSetOf()) { it.value },
    )
}
