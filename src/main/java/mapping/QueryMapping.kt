package mapping

import app.util3.ComicFilterOption
import com.evtanex.nova.core.ui.model.Query
import domain.VideoQuery

/** The query in the form that can be put into a Bundle; app.video.toVideoQuery reads it back. */
fun VideoQuery.toQuery() = Query(
    type = "video",
    regionIds = regions?.toList(),
    tagIds = tags,
    paymentType = when (paymentType) {
        ComicFilterOption.Free -> 1
        ComicFilterOption.Coin -> 2
        ComicFilterOption.Vip -> 3
        null -> null
    },
    sortBy = orderBy,
    pageNo = page,
    pageSize = pageSize,
)
