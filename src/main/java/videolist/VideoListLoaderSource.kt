package videolist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.MediaItem
import app.prefs.ThemeHolder
import domain.VideoQuery

/**
 * The short videos of a query, page after page in the order pageOrder gives (page indexes from 0,
 * asked once, on the first load): the random walk through every page of the query.
 */
class VideoListLoaderSource(
    private val holder: ThemeHolder,
    private val query: VideoQuery,
    private val pageOrder: suspend () -> List<Int>,
) : PagingSource<Int, MediaItem>() {
    private var order: List<Int>? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaItem> = try {
        val pages = order ?: pageOrder().also { order = it }
        val index = params.key ?: 0
        val items = pages.getOrNull(index)
            ?.let { holder.dataSource.getShortVideos(query.copy(page = it + 1)).items }
            .orEmpty()
        LoadResult.Page(items, if (index == 0) null else index - 1, if (index + 1 < pages.size) index + 1 else null)
    } catch (e: Throwable) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, MediaItem>): Int? = null
}
