package app.comic2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.comic.CollectionItem
import app.comic.ComicListParams
import app.comic.ComicRepository
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The comic list of [settings]. With [isRandomSort] the list is one page of [ComicListParams.count]
 * comics, since every request of a random sort shuffles anew; otherwise it pages on while comics remain.
 */
class PageViewModel(
    val settings: ComicListParams,
    val isRandomSort: Boolean,
    val repository: ComicRepository,
) : BaseViewModel() {
    val logger = logger()

    val comics: Flow<PagingData<CollectionItem>> =
        Pager(PagingConfig(pageSize = settings.count)) { listSource(isRandomSort) }.flow.cachedIn(viewModelScope)

    /** A new paging source over the list; keys are 1-based page numbers. */
    fun listSource(random: Boolean): PagingSource<Int, CollectionItem> = object : PagingSource<Int, CollectionItem>() {
        override fun getRefreshKey(state: PagingState<Int, CollectionItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectionItem> = try {
            val page = params.key ?: 1
            val result = repository.getComics(settings.copy(page = page))
            val nextKey = if (!random && page.toLong() * settings.count < result.total) page + 1 else null
            LoadResult.Page(result.items, prevKey = null, nextKey = nextKey)
        } catch (e: Throwable) {
            logger.error("讀取失敗(${e.localizedMessage})")
            LoadResult.Error(e)
        }
    }
}
