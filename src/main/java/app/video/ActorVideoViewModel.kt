package app.video

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.paging.PageNumberPagingSource
import app.model.MediaItem
import app.prefs.ResultHolder
import app.prefs.VideoQueryRetry
import app.prefs.ActorReader
import app.prefs.QueueHolder
import app.prefs.TrackHolder
import app.ui.component.BaseViewModel
import domain.VideoDataSource
import domain.VideoQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ads.AdLoader
import ads.Prefs
import app.model.Actor
import app.model.Producer
import app.model.Region
import app.banner.BannerData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class ActorVideoViewModel(
    val actorId: String?,
    val producerId: String?,
    private val categoryRepository: VideoQueryRetry,
    val videoRepository: ActorReader,
    val pageRepository: ResultHolder,
    private val paginationRepository: AdLoader,
    val preferences: Prefs,
    private val favoriteRepository: QueueHolder,
    val historyRepository: TrackHolder,
    private val videoSource: VideoDataSource,
) : BaseViewModel() {
    val videos = mutableStateOf<List<MediaItem>>(emptyList())
    val errorMessage: State<Actor?> get() = errorMessageState
    val currentPage = mutableStateOf<Int?>(null)
    val isLoading = mutableStateOf<Boolean?>(null)
    val isRefreshing = mutableStateOf<Boolean?>(null)

    /** The actor of an actor's list, set by FetchVideoDetailsAction. */
    val errorMessageState = mutableStateOf<Actor?>(null)

    /** The producer of a producer's list, set by LoadChannelInfoAction. */
    val channelInfoState = mutableStateOf<Producer?>(null)

    /** The SectionMore ad banners shown among the videos, as StateCollector stores them. */
    val videosState = mutableStateOf<ImmutableList<BannerData>>(persistentListOf())

    private val uiStateFlow = MutableStateFlow(PagingData.empty<MediaItem>())
    val uiState = uiStateFlow

    val isRefreshingFlow = MutableStateFlow(false)

    /**
     * The SectionMore ad banners are always collected, while details and channel info load only when their ids are
     * non-null. Each runs in its own coroutine, concurrently, and is cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            collectSectionMore(this@ActorVideoViewModel)
        }
        if (actorId != null) {
            viewModelScope.launch {
                FetchVideoDetailsAction(this@ActorVideoViewModel)()
            }
        }
        if (producerId != null) {
            viewModelScope.launch {
                LoadChannelInfoAction(this@ActorVideoViewModel)()
            }
        }
    }

    /**
     * Page count rounded up: total 45 with pageSize 20 gives 2 + 1 = 3, and total 0 gives 0. The
     * query is fetched once here only to read its total.
     */
    private suspend fun countPages(query: VideoQuery): Int {
        val total = videoSource.getVideos(query).total
        logger().debug("計算隨機頁數, 總筆數 = $total")
        val size = query.pageSize
        // Whole pages plus one more for a partly filled last page
        return (total / size).toInt() + if ((total % size).toInt() == 0) 0 else 1
    }

    /** What a refreshing FetchDataAction publishes. */
    val refreshingState = MutableStateFlow(PagingData.empty<MediaItem>())

    /**
     * The videos of [query] page by page. With [random] the pages come in a rotated order that
     * starts at a random page (countPages gives how many there are), so each page still comes once.
     */
    fun createPagingSource(query: VideoQuery, random: Boolean): PagingSource<Int, MediaItem> {
        // Counted once, on the first load: the page count and the random page to start at.
        var pagesAndStart: Pair<Int, Int>? = null
        return PageNumberPagingSource(FetchDataAction.PAGE_SIZE) { page, size ->
            if (!random) return@PageNumberPagingSource videoSource.getVideos(query.copy(page = page, pageSize = size))
            val (pages, start) = pagesAndStart ?: countPages(query.copy(pageSize = size)).coerceAtLeast(1)
                .let { it to (0 until it).random() }.also { pagesAndStart = it }
            videoSource.getVideos(query.copy(page = (start + page - 1) % pages + 1, pageSize = size))
        }
    }

    /** The region of the actor of an actor's list, set by FetchVideoDetailsAction; its header names it. */
    val loadingState = mutableStateOf<Region?>(null)

    /** The producer of a producer's list, as its header reads it. */
    val refreshing: State<Producer?> get() = channelInfoState
}
