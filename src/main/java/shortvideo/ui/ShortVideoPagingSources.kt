package shortvideo.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.MediaItem
import domain.VideoDataSource
import domain.VideoQuery

/** Pages the short videos of [query] through [source], from page 1 until the total is reached. */
class VideoPagingSource(
    private val source: VideoDataSource,
    private val query: VideoQuery,
) : PagingSource<Int, MediaItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> =
        try {
            val page = params.key ?: 1
            val result = source.getShortVideos(query.copy(page = page, pageSize = params.loadSize))
            LoadResult.Page(
                data = result.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page.toLong() * params.loadSize >= result.total) null else page + 1,
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }

    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? = null
}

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
