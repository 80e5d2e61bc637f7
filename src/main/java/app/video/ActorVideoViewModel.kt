package app.video

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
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
import app.prefs.AdLoader
import app.prefs.Prefs

class ActorVideoViewModel(
    private val actorId: String?,
    private val producerId: String?,
    private val categoryRepository: VideoQueryRetry,
    private val videoRepository: ActorReader,
    private val pageRepository: ResultHolder,
    private val paginationRepository: AdLoader,
    private val preferences: Prefs,
    private val favoriteRepository: QueueHolder,
    private val historyRepository: TrackHolder,
    private val videoSource: VideoDataSource,
) : BaseViewModel() {
    val videos = mutableStateOf<List<MediaItem>>(emptyList())
    val errorMessage = mutableStateOf<String?>(null)
    val currentPage = mutableStateOf<Int?>(null)
    val isLoading = mutableStateOf<Boolean?>(null)
    val isRefreshing = mutableStateOf<Boolean?>(null)

    private val uiStateFlow = MutableStateFlow(PagingData.empty<MediaItem>())
    val uiState = uiStateFlow

    val isRefreshingFlow = MutableStateFlow(false)

    /**
     * Account loading always starts, while details and channel info start only when their ids are
     * non-null. Each runs in its own coroutine, concurrently, and is cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            AccountService(this@ActorVideoViewModel).run()
        }
        if (actorId != null) {
            viewModelScope.launch {
                FetchVideoDetailsAction(this@ActorVideoViewModel).run()
            }
        }
        if (producerId != null) {
            viewModelScope.launch {
                LoadChannelInfoAction(this@ActorVideoViewModel).run()
            }
        }
    }

    /**
     * Page count rounded up: total 45 with pageSize 20 gives 2 + 1 = 3, and total 0 gives 0. The
     * query is fetched once here only to read its total.
     */
    private suspend fun countPages(query: VideoQuery): Int {
        val total = videoSource.getVideos(query).total
        logger.debug("計算隨機頁數, 總筆數 = $total")
        val size = query.pageSize
        // Whole pages plus one more for a partly filled last page
        return (total / size).toInt() + if ((total % size).toInt() == 0) 0 else 1
    }
}
