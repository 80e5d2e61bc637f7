/*
 * `FilterViewModel` holds the filter selections as state flows and turns them into a paged video
 * list. Nothing loads until `loadingStateFlow` first becomes true. After that, each new refresh
 * timestamp, and each change to sort, payment filter, search, selected producer or video type,
 * builds a new query and a new `Pager`. `refresh` starts a one-time sync job.
 * `loadAndPublishOptions` publishes the producer choices with the "all" entry first.
 */
package app.filter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.model.AppInfo
import app.model.Producer
import app.model.ProducerId
import app.model.Region
import app.model.RegionId
import app.prefs.CounterHolder
import app.prefs.ResultHolder
import app.prefs.VideoQueryRetry
import app.prefs.ZoneHolder
import app.paging.VideoPagingSource
import app.util3.VideoType
import request.ProducerQuery
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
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
     * `lazy` keeps this to a single launch. The job runs in `viewModelScope`, so it is cancelled
     * when the view model is cleared.
     */
    val initializeOnce: Lazy<Job> = lazy { viewModelScope.launch { SelectedItemsSync(this@FilterViewModel)() } }

    val sortOptions = listOf(Category.Mixed, Category.Newest, Category.Hottest)
    val filterOptions = listOf(ContentFilter.All, ContentFilter.Free, ContentFilter.VIP, ContentFilter.Coins)

    val filterFlow = MutableStateFlow(ContentFilter.All)
    val filterState: StateFlow<ContentFilter> = filterFlow
    val sortFlow = MutableStateFlow(Category.Mixed)
    val sortState: StateFlow<Category> = sortFlow
    val searchFlow = MutableStateFlow(RegionId(""))
    val searchState: StateFlow<RegionId> = searchFlow
    val genreFlow = MutableStateFlow<List<Region>>(emptyList())
    val genreState: StateFlow<List<Region>> = genreFlow
    val typeFlow = MutableStateFlow<List<ProducerOption>>(emptyList())
    val typeState: StateFlow<List<ProducerOption>> = typeFlow
    val selectedFlow = MutableStateFlow<ProducerId?>(null)
    val selectedState: StateFlow<ProducerId?> = selectedFlow
    /**
     * Despite its name, this holds the video type that feeds the query, not a loading flag.
     */
    val loadingFlow = MutableStateFlow(VideoType.All)

    /**
     * Gate for the paging chain: while it is false, `uiState` emits nothing.
     */
    val loadingStateFlow = MutableStateFlow(false)

    // Refresh signal: holds the time of the last refresh request
    val listener = MutableStateFlow(0L)
    val timestampFlow: StateFlow<Long> = listener

    /**
     * `filter` passes only true, and a later false is dropped, so the chain keeps running once
     * started. Each `flatMapLatest` cancels its inner flow when upstream emits: a new timestamp
     * restarts the `combine`, and each new query replaces the `Pager`. Pages hold 20 items,
     * prefetching 5 ahead, without placeholders. `cachedIn` shares the loaded pages among
     * collectors for the life of the view model.
     */
    val uiState = loadingStateFlow
        .filter { it }
        .flatMapLatest { timestampFlow }
        .flatMapLatest { combine(sortFlow, filterFlow, searchFlow, selectedFlow, loadingFlow, ::filterQuery) }
        .flatMapLatest { query -> Pager(PagingConfig(20, 5, false)) { VideoPagingSource(preferences, query) }.flow }
        .cachedIn(viewModelScope)

    /**
     * Returns the producers already in the channel repository's map. Only when that map is empty
     * does it fetch page 1 from the category repository, which yields at most 100 producers.
     */
    suspend fun fetchCategories(): ImmutableList<Producer> {
        val cached = channelRepository.videoRepository.producerMap.values.toImmutableList()
        if (cached.isNotEmpty()) {
            return cached
        }
        val params = ProducerQuery(page = 1, pageSize = 100)
        return categoryRepository.videoRepository.getProducers(params).items.toImmutableList()
    }

    /** Starts the regions and options load, once per view model. */
    fun refresh() {
        // Reading `value` launches the job on the first call. Later calls get the same job back
        // and launch nothing.
        initializeOnce.value
    }

    fun touchTimestamp() {
        // Each call stores the current millis, which restarts the query chain. Two calls in the
        // same millisecond set equal values, and `StateFlow` ignores the second.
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
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /** Whether the payment filter (free, VIP, coins) shows: only where the app supports payment. */
    val lazyState: Lazy<Boolean> = lazy { appInfo.supportPayment }

    // The selections under the names the chips and the summary read.
    val selectedFilterOption: StateFlow<ContentFilter> get() = filterState
    val selectedCategory: StateFlow<Category> get() = sortState
    val regions: StateFlow<List<Region>> get() = genreState
    val producerOptions: StateFlow<List<ProducerOption>> get() = typeState
    /** A new producer selection sends the results back to the top. */
    val scrollToTopEvents: StateFlow<ProducerId?> get() = selectedState
}
