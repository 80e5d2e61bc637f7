package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.MediaItem
import app.prefs.VideoQueryRetry
import domain.VideoQuery

/** Pages the videos of [query] through [repository], from page 1 until the total is reached. */
class VideoPagingSource(
    private val repository: VideoQueryRetry,
    private val query: VideoQuery,
) : PagingSource<Int, MediaItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> =
        try {
            val page = params.key ?: 1
            val result = repository.queryWithRetry(query.copy(page = page, pageSize = params.loadSize), 2, 0)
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
