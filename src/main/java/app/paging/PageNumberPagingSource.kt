package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model.Pagination

/**
 * Pages what [read] answers for page 1, 2, ... until the total is reached. [pageSize] fixes the size of every page,
 * whatever the first load asks for, so that the page numbers line up; without it each page has the pager's load size.
 */
open class PageNumberPagingSource<T : Any>(
    private val pageSize: Int? = null,
    private val read: suspend (page: Int, size: Int) -> Pagination<T>,
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> =
        try {
            val page = params.key ?: 1
            val size = pageSize ?: params.loadSize
            val result = read(page, size)
            LoadResult.Page(
                data = result.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (page.toLong() * size >= result.total) null else page + 1,
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
