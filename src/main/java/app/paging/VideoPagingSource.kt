package app.paging

import app.model.MediaItem
import app.prefs.VideoQueryRetry
import domain.VideoQuery

/** Pages the videos of [query] through [repository], [query]'s page size a page, from page 1 until the total is reached. */
class VideoPagingSource(repository: VideoQueryRetry, query: VideoQuery) : PageNumberPagingSource<MediaItem>(
    pageSize = query.pageSize,
    read = { page, size -> repository.queryWithRetry(query.copy(page = page, pageSize = size), 2, 0) },
)
