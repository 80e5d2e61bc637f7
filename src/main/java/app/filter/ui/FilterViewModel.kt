package app.filter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.model.AppInfo
import app.model.Producer2
import app.model.RegionId
import app.prefs.CounterHolder
import app.prefs.ResultHolder
import app.prefs.VideoQueryRetry
import app.prefs.ZoneHolder
import domain.PageRequest
import domain.VideoType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class FilterViewModel(
    val videoRepository: ZoneHolder,
    val preferences: VideoQueryRetry,
    val categoryRepository: ResultHolder,
    val channelRepository: CounterHolder,
    val appInfo: AppInfo
) : ViewModel() {

    /**
     * The lazy wrapper makes sure the options load is launched only once. The first access starts
     * it in viewModelScope, and later accesses return the same Job.
     */
    val initializeOnce: Lazy<Job> = lazy { viewModelScope.launch { loadAndPublishOptions(this@FilterViewModel) } }

    val sortOptions = listOf(AppConfig.Mixed, AppConfig.Newest, AppConfig.Hottest)
    val filterOptions = listOf(GetTopicsContinuation.All, GetTopicsContinuation.Free, GetTopicsContinuation.VIP, GetTopicsContinuation.Coins)

    val filterFlow = MutableStateFlow(GetTopicsContinuation.All)
    val filterState: StateFlow<GetTopicsContinuation> = filterFlow
    val sortFlow = MutableStateFlow(AppConfig.Mixed)
    val sortState: StateFlow<AppConfig> = sortFlow
    val searchFlow = MutableStateFlow(RegionId(""))
    val searchState: StateFlow<RegionId> = searchFlow
    val genreFlow = MutableStateFlow<List<Category>>(emptyList())
    val genreState: StateFlow<List<Category>> = genreFlow
    val typeFlow = MutableStateFlow<List<ProducerOption>>(emptyList())
    val typeState: StateFlow<List<ProducerOption>> = typeFlow
    val selectedFlow = MutableStateFlow<Region?>(null)
    val selectedState: StateFlow<Region?> = selectedFlow
    val loadingFlow = MutableStateFlow(VideoType.All)

    val loadingStateFlow = MutableStateFlow(false)

    // Refresh signal: holds the time of the last refresh request
    val listener = MutableStateFlow(0L)
    val timestampFlow: StateFlow<Long> = listener

    /**
     * Nothing is queried until loadingStateFlow first turns true. Later false values are dropped
     * by filter, so they never stop paging. Each new timestamp cancels the running query and
     * starts a fresh one.
     */
    val uiState = loadingStateFlow
        .filter { it }
        .flatMapLatest { timestampFlow }
        .flatMapLatest { videoRepository.getFilteredVideos() }
        .cachedIn(viewModelScope)

    /**
     * The cached producer map is used when it is non-empty. An empty cache falls back to fetching
     * page 1 from the API.
     */
    suspend fun fetchCategories(): ImmutableList<Producer2> {
        val cached = channelRepository.cache.producerMap.values.toImmutableList()
        if (cached.isNotEmpty()) {
            return cached
        }
        val params = PageRequest(position = 1, viewType = 100)
        return categoryRepository.api.getCategories(params).producers.toImmutableList()
    }

    /**
     * StateFlow ignores a value equal to the current one, so two calls in the same millisecond
     * give only one refresh.
     */
    fun touchTimestamp() {
        listener.value = System.currentTimeMillis()
    }

    companion object {
        @JvmStatic
        suspend fun loadAndPublishOptions(viewModel: FilterViewModel) {
            try {
                val mainCategories = viewModel.fetchCategories()
                val finalTypes = mainCategories.map { ProducerOption(it.name, it.id) }.toMutableList()
                finalTypes.add(0, ProducerOption.ALL)
                viewModel.typeFlow.value = finalTypes.toList()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
