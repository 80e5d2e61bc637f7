package app.filter.ui

import app.model.ProducerId
import app.model.RegionId
import app.util3.ComicFilterOption
import app.util3.VideoType
import domain.VideoQuery

/**
 * The sort, payment type, region and producer chosen on the filter screen as one VideoQuery (the
 * body of ProductDetailLoader). The video type is not part of the query.
 */
internal fun filterQuery(
    sort: Category,
    filter: ContentFilter,
    region: RegionId?,
    producer: ProducerId?,
    @Suppress("UNUSED_PARAMETER") type: VideoType,
): VideoQuery = VideoQuery(
    orderBy = when (sort) {
        Category.Mixed -> "complex"
        Category.Newest -> "on_shelf_at"
        Category.Hottest -> "hot"
    },
    paymentType = when (filter) {
        ContentFilter.All -> null
        ContentFilter.Free -> ComicFilterOption.Free
        ContentFilter.VIP -> ComicFilterOption.Vip
        ContentFilter.Coins -> ComicFilterOption.Coin
    },
    regions = region?.let { setOf(it.value) },
    producers = producer?.let { listOf(it.value) },
)
