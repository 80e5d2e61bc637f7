/*
 * Pages comics from the repository. Each paging key is a 1-based index into a list of page
 * numbers, not a page number. Every load calls fetchPage again, takes the page number at that
 * index, requests that page at the loader's size and returns the items shuffled. Paging only moves
 * forward.
 */
package app.comic2

import app.comic.ComicListParams
import app.comic.domain.DownloadRepository
import app.comic.CollectionItem as Comic
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evtanex.nova.core.logging.NovaLogger

class ChapterPagingSource(
    private val getComicListUseCase: DownloadRepository,
    private val pageParams: ComicListParams,
    private val fetchPage: suspend () -> List<Int>
) : PagingSource<Int, Comic>() {

    private var chapters: List<Int> = emptyList()
    private val logger by NovaLogger()

    override fun getRefreshKey(state: PagingState<Int, Comic>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh goes back to the key before the anchor page's nextKey. On the last page
            // nextKey is null, so this returns null and load falls back to key 1.
            anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comic> {

        return try {

            chapters = fetchPage()
            val indexPage = params.key ?: 1
            // Key 1 reads the first fetched entry. A key past the end of the list throws, and the
            // catch returns it as LoadResult.Error.
            val page = chapters[indexPage - 1]
            val pageSize = params.loadSize

            val pageResult = getComicListUseCase.comicRepository.getComics(
                pageParams.copy(
                    page = page,
                    count = pageSize
                ),
            )

            val items = pageResult.items.shuffled()

            // This compares the page number, not the index. For example, page 3, size 20 and total
            // 70 give 60 < 70, so the next key is indexPage + 1.
            val nextKey = if (page * pageSize < pageResult.total) {
                indexPage + 1
            } else {
                null
            }

            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (enumText: Throwable) {
            enumText.printStackTrace()
            logger.error("讀取失敗(${enumText.localizedMessage})")
            LoadResult.Error(enumText)
        }
    }
}
