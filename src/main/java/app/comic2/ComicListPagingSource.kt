/*
 * Pages comics from the repository using the page number itself as the key, starting at 1. The
 * page size comes from the params' count, not the loader's requested size. Failures are logged and
 * returned as LoadResult.Error rather than thrown.
 */
package app.comic2

import app.comic.ComicListParams
import app.comic.domain.DownloadRepository
import app.comic.CollectionItem as Comic
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evtanex.nova.core.logging.NovaLogger

class ComicListPagingSource(
    private val getComicListUseCase: DownloadRepository,
    private val pageParams: ComicListParams
) : PagingSource<Int, Comic>() {

    private val logger by NovaLogger()

    override fun getRefreshKey(state: PagingState<Int, Comic>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A null nextKey on the last page makes this return null, so refresh starts again from
            // page 1.
            anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comic> {

        return try {
            val page = params.key ?: 1
            val pageSize = pageParams.count

            val pageResult = getComicListUseCase.comicRepository.getComics(
                pageParams.copy(
                    page = page,
                    count = pageSize
                ),
            )

            // With count 20 and total 50, page 2 gives 40 < 50, so the next key is 3. Page 3 gives
            // 60, which is not below 50, so paging ends.
            val nextKey = if (pageSize * page < pageResult.total) {
                page + 1
            } else {
                null
            }

            LoadResult.Page(
                data = pageResult.items,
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
