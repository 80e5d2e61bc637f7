package account.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.model.Category
import app.model.FilterMode
import app.model.MediaItem
import app.prefs.VideoQueryRetry
import app.paging.VideoPagingSource
import domain.VideoDataSource
import domain.VideoQuery
import shortvideo.ui.VideoPagingSource as ShortVideoPagingSource
import effects.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The member's own list of one [mode] (favourites, likes, watch history or purchases): a tab for
 * each kind, and the pages of its long and short videos.
 */
class MyVideosViewModel(
    val mode: FilterMode,
    private val repository: VideoQueryRetry,
    private val videos: VideoDataSource,
    val navigator: AppConfig,
) : ViewModel() {

    /** The tabs, one a kind. */
    val myVideosState: Flow<List<Category>> = flowOf(listOf(Category.LongVideo, Category.ShortVideo))

    val tabs: Flow<List<Category>> = myVideosState

    val title: Flow<String?> = flowOf(mode.title)

    /** The query of the mode: page and size are set by the paging source. */
    val query: VideoQuery = VideoQuery(
        watchHistory = mode == FilterMode.WatchHistory,
        likeHistory = mode == FilterMode.Like,
        favoriteHistory = mode == FilterMode.Favorite,
        buyHistory = mode == FilterMode.Purchased,
    )

    val videoFlow: Flow<PagingData<MediaItem>> =
        Pager(PagingConfig(pageSize = 20)) { VideoPagingSource(repository, query) }.flow.cachedIn(viewModelScope)

    val shortVideoFlow: Flow<PagingData<MediaItem>> =
        Pager(PagingConfig(pageSize = 20)) { shortVideoSource() }.flow.cachedIn(viewModelScope)

    /** Pages the short videos of the mode, from page 1 until the total is reached. */
    fun shortVideoSource(): PagingSource<Int, MediaItem> = ShortVideoPagingSource(videos, query)
}
