/*
 * Serves a novel request to Paging one page at a time by fetching a copy of the query with that
 * page number from the repository. Any thrown error is logged and returned as an error result.
 */
package novel.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.actions.NovelInfo
import app.actions.NovelRequest
import app.novel.NovelRepository
import com.evtanex.nova.core.logging.NovaLogger

/** Pages the novels of [query] through [repository], from page 1 until the total is reached. */
class NovelListPagingSource(
    private val repository: NovelRepository,
    private val query: NovelRequest,
) : PagingSource<Int, NovelInfo>() {

    private val logger by NovaLogger()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelInfo> =
        try {
            // A null key means the first load, so it starts at page 1.
            val page = params.key ?: 1
            val result = repository.fetchComics(query.copy(page = page))
            // Example: with pageSize 20 and total 45, page 2 reaches 40 < 45, so the next key is
            // 3. Page 3 reaches 60, so paging stops. prevKey stays null, so pages are never loaded
            // backwards.
            LoadResult.Page(
                data = result.items,
                prevKey = null,
                nextKey = if (page.toLong() * query.pageSize < result.total) page + 1 else null,
            )
        } catch (e: Throwable) {
            logger.error("讀取失敗(${e.localizedMessage})")
            LoadResult.Error(e)
        }

    /**
     * With a null refresh key, a refresh starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NovelInfo>): Int? = null
}
