package novel.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.actions.NovelInfo
import app.actions.NovelRequest
import app.novel.NovelRepository
import com.evtanex.nova.core.logging.NovaLogger

/**
 * Pages the novels of [query] through [repository] along the page numbers that [fetchPage] lists; the key is a
 * 1-based index into that list, and each page's novels come shuffled.
 */
class ListBackedPagingSource(
    private val repository: NovelRepository,
    private val query: NovelRequest,
    private val fetchPage: suspend () -> List<Int>,
) : PagingSource<Int, NovelInfo>() {

    private val logger by NovaLogger()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NovelInfo> =
        try {
            val pages = fetchPage()
            val index = params.key ?: 1
            val page = pages[index - 1]
            val result = repository.fetchComics(query.copy(page = page))
            LoadResult.Page(
                data = result.items.shuffled(),
                prevKey = null,
                nextKey = if (index < pages.size) index + 1 else null,
            )
        } catch (e: Throwable) {
            logger.error("讀取失敗(${e.localizedMessage})")
            LoadResult.Error(e)
        }

    override fun getRefreshKey(state: PagingState<Int, NovelInfo>): Int? = null
}
