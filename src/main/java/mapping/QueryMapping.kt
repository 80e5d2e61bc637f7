package mapping

import com.evtanex.nova.core.ui.model.Query
import domain.VideoQuery
import domain.paymentTypeOf

/** The query in the form that can be put into a Bundle; app.video.toVideoQuery reads it back. */
fun VideoQuery.toQuery() = Query(
    type = "video",
    regionIds = regions?.toList(),
    tagIds = tags,
    // The code that paymentTypeOf reads back as this option.
    paymentType = paymentType?.let { option -> (1..3).first { paymentTypeOf(it) == option } },
    sortBy = orderBy,
    pageNo = page,
    pageSize = pageSize,
    producerIds = producers,
)
