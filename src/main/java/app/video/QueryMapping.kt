package app.video

import com.evtanex.nova.core.ui.model.Query
import domain.VideoQuery
import domain.paymentTypeOf

/** The video query of a content query: its tags, regions, producers, payment type, order and page. */
fun Query.toVideoQuery() = VideoQuery(
    page = pageNo,
    pageSize = pageSize,
    tags = tagIds,
    orderBy = sortBy,
    paymentType = paymentType?.let(::paymentTypeOf),
    regions = regionIds?.toSet(),
    producers = producerIds,
)
