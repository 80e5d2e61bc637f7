/*
 * Holds the discover screen's state as flows: the chosen category and region tag, the category
 * list, tag search results, regions, producers and per-region actors. Construction starts the
 * region, producer and refresh loads in viewModelScope, and composables read the flows back.
 * Picking a category through setCategory may start a tag search, whose loading, success or error
 * lands in resultStateFlow. Actor lists are built on demand per region and shared through
 * cachedResults.
 */
package app.flow

import androidx.lifecycle.viewModelScope
import app.model.Region
import app.model.RegionId
import app.prefs.ActorReader
import app.prefs.ModuleHolder
import app.prefs.ReportHolder
import app.prefs.ResultHolder
import app.prefs.SettingsHolder
import app.prefs.ZoneHolder
import app.prefs.api
import app.prefs.getRegions
import app.prefs.getResults
import app.prefs.refresh
import app.prefs.getTags
import app.ui.component.BaseViewModel
import domain.TagRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.model.Producer
import app.video.LayoutMode
import request.ProducerQuery
import app.model.Actor
import domain.ContentQuery
import state.LoadState
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import app.ads.AdLoader
import ads.Prefs
import state.ErrorState
import state.LoadSuccess
import state.LoadingState

class DiscoverViewModel(
    private val repository: SettingsHolder,
    private val historyStore: ModuleHolder,
    private val videoRepository: ResultHolder,
    val tagRepository: ActorReader,
    private val feedRepository: ZoneHolder,
    private val report: ReportHolder,
    private val analytics: AdLoader,
    private val tracker: Prefs
) : BaseViewModel() {
    /**
     * The category shown as selected before any tap.
     */
    private val categoryState = MutableStateFlow<LabeledValue?>(RoleType.VENDOR)
    val categoryStateFlow = categoryState
    private val tagsLazy = lazy { repository.getRegions() }
    /**
     * Reading tagsLazy.value here runs getRegions during construction; an empty region list leaves
     * no tag selected (null).
     */
    private val selectedTagState = MutableStateFlow<RegionId?>(
        tagsLazy.value.firstOrNull()?.id
    )
    val selectedTagStateFlow = selectedTagState
    /** The categories of the left column: the vendor and actor entries, then the first-level tags. */
    @Suppress("UNCHECKED_CAST")
    val pagingData = MappingFlow(lazy { videoRepository.getResults() }.value, 0) as Flow<List<LabeledValue>>
    private val resultState = MutableStateFlow<Any?>(null)
    val resultStateFlow = resultState
    private val tagsState = MutableStateFlow<List<Region>>(emptyList())
    val tagsStateFlow = tagsState
    private val initialTags = lazy { tagRepository.getTags() }

    /**
     * Runs after the property initializers above it, so tagsState must be declared before this
     * block. The first two loads go through launchLoad, so their failures are only printed.
     */
    init {
        launchLoad { tagsState.value = feedRepository.getRegions() }
        launchLoad { historyStore.refresh() }
        viewModelScope.launch { videoRepository.refresh() }
    }

    suspend fun search(query: String) {
        try {
            resultState.value = LoadingState
            val response = report.api.getTags(TagRequest(query, 2))
            // Promoted items go to recommends and the rest to remains, keeping their order: items
            // A (promoted), B, C (promoted) give recommends [A, C] and remains [B].
            resultState.value = LoadSuccess(
                SecondLevelTags(
                    response.items.filter { it.promote },
                    response.items.filter { !it.promote })
                )
        } catch (e: Throwable) {
            // Rethrown so a search cancelled by a newer setCategory call does not overwrite the
            // state with an error.
            if (e is CancellationException) throw e
            e.printStackTrace() // 打印完整异常堆栈
            resultState.value = ErrorState(e)
        }
    }

    val cachedResults = mutableMapOf<Any, Any>()

    /**
     * The discover page's actors of one region (GET video/actor), loaded once per region and kept in
     * [cachedResults]: loading, then the actors or the error.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateActors(regionId: RegionId): StateFlow<LoadState<List<Actor>>> =
        cachedResults.getOrPut(regionId) {
            // Only the first call for a region creates this flow and starts the read (page 1, 100
            // items); later calls get the same flow, including a stored ErrorState, without
            // reading again.
            MutableStateFlow<LoadState<List<Actor>>>(LoadingState).also { state ->
                viewModelScope.launch {
                    state.value = try {
                        LoadSuccess(tagRepository.readActors(ContentQuery(1, 100, regionId.value, isCompleted = true)).items)
                    } catch (e: Throwable) {
                        ErrorState(e)
                    }
                }
            }
        } as StateFlow<LoadState<List<Actor>>>

    /**
     * The running search, cancelled when another search category is chosen.
     */
    private var searchJob: Job? = null

    fun setCategory(category: LabeledValue) {
        categoryState.value = category
        // Only EnterExitTransitions categories start a search, using their label as the query;
        // other categories just change the selection.
        if (category is EnterExitTransitions) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch { search(category.label) }
        }
    }

    /** The producers of the vendor pane (GET video/producer), the first 100. */
    val producers: StateFlow<List<Producer>> = MutableStateFlow<List<Producer>>(emptyList()).also { state ->
        launchLoad { state.value = videoRepository.videoRepository.getProducers(ProducerQuery(page = 1, pageSize = 100)).items }
    }

    /** Runs one of the screen's loads; a failure is printed, so a network error leaves its list empty. */
    private fun launchLoad(load: suspend () -> Unit) = viewModelScope.launch {
        try {
            load()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** How the actor pane lays out its tiles; no setting picks another, so they stay square. */
    fun tagSelectedFlow(): Flow<LayoutMode> = flowOf(LayoutMode.Grid)

    /** Logs an actor picture that failed to load. */
    fun checkActorImageUrl(url: String?) {
        logger().warn("actor image failed: {}", url)
    }
}
