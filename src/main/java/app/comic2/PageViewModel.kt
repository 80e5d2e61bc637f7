package app.comic2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.comic.CollectionItem
import app.comic.ComicListParams
import app.comic.domain.DownloadRepository
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The comic list of [settings], [ComicListParams.count] comics a page. With [isRandomSort] it goes through the
 * list's pages one by one, each page's comics shuffled; otherwise it pages on while comics remain.
 */
class PageViewModel(
    val settings: ComicListParams,
    val isRandomSort: Boolean,
    val repository: DownloadRepository,
) : BaseViewModel() {
    val logger = logger()

    /** Whether a refresh that [fetchData] asked for waits for its new paging source. */
    val loadingState = MutableStateFlow(false)

    /** The paging source that [comics] loads from now. */
    private var source: PagingSource<Int, CollectionItem>? = null

    val comics: Flow<PagingData<CollectionItem>> =
        Pager(PagingConfig(pageSize = settings.count, initialLoadSize = settings.count)) {
            listSource(isRandomSort).also { source = it; loadingState.value = false }
        }.flow.cachedIn(viewModelScope)

    /** Reloads the list from its first page: the current paging source is invalidated, so [comics] starts a new one. */
    fun fetchData() {
        logger.debug("fetchData")
        loadingState.value = source != null
        source?.invalidate()
    }

    /** A new paging source over the list: [ChapterPagingSource] over the page numbers when [random], else [ComicListPagingSource]. */
    fun listSource(random: Boolean): PagingSource<Int, CollectionItem> =
        if (random) ChapterPagingSource(repository, settings) { IndexRangeBuilder(this)() }
        else ComicListPagingSource(repository, settings)

    /** How many pages of [ComicListParams.count] comics the list of [params] fills, a started page counting whole. */
    suspend fun fetchPageCount(params: ComicListParams): Int {
        val total = repository.comicRepository.getComics(params).total
        return ((total + settings.count - 1) / settings.count).toInt()
    }
}
