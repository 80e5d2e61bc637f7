package mapping

import app.util3.ComicFilterOption
import com.evtanex.nova.core.ui.model.Query
import domain.VideoQuery

/** The query in the form that can be put into a Bundle. */
fun VideoQuery.toQuery() = Query(
    page = page,
    pageSize = pageSize,
    id = id,
    type = type,
    tags = tags,
    actors = actors,
    keyword = keyword,
    orderBy = orderBy,
    shouldUpdateState = shouldUpdateState,
    producers = producers,
    watchHistory = watchHistory,
    likeHistory = likeHistory,
    favoriteHistory = favoriteHistory,
    buyHistory = buyHistory,
    paymentType = paymentType?.name,
    regions = regions?.toList(),
)

fun Query.toVideoQuery() = VideoQuery(
    page = page,
    pageSize = pageSize,
    id = id,
    type = type,
    tags = tags,
    actors = actors,
    keyword = keyword,
    orderBy = orderBy,
    shouldUpdateState = shouldUpdateState,
    producers = producers,
    watchHistory = watchHistory,
    likeHistory = likeHistory,
    favoriteHistory = favoriteHistory,
    buyHistory = buyHistory,
    paymentType = paymentType?.let { ComicFilterOption.valueOf(it) },
    regions = regions?.toSet(),
)
