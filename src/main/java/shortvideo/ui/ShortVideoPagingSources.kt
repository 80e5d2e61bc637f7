package shortvideo.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.MediaItem
import app.paging.PageNumberPagingSource
import domain.VideoDataSource
import domain.VideoQuery

/** Pages the short videos of [query] through [source], from page 1 until the total is reached. */
class VideoPagingSource(source: VideoDataSource, query: VideoQuery) : PageNumberPagingSource<MediaItem>(
    pageSize = query.pageSize,
    read = { page, size -> source.getShortVideos(query.copy(page = page, pageSize = size)) },
)

/** As [VideoPagingSource], each page's short videos in shuffled order. */
class ShuffledVideoPagingSource(
    source: VideoDataSource,
    query: VideoQuery,
) : PagingSource<Int, MediaItem>() {
    private val pages = VideoPagingSource(source, query)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> =
        when (val result = pages.load(params)) {
            is LoadResult.Page -> LoadResult.Page(result.data.shuffled(), result.prevKey, result.nextKey)
            else -> result
        }

    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? = null
}
