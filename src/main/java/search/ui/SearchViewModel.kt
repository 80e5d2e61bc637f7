package search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.actions.ActionHandler
import app.ui.component.BaseViewModel

import app.prefs.AliasHolder
import app.prefs.CoverKeyProvider
import app.prefs.ModelHolder
import app.prefs.ThemeHolder
import app.prefs.VideoQueryRetry
import app.prefs.VideoQueue

import app.comic.domain.DownloadRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import app.model.AppInfo
import app.model.Category

import ads.Prefs

import app.elrefen.TextClientHolder as SearchContentTypesSource
import app.elrefen.SmileClientHolder
import app.elrefen.SmileReporter
import app.elrefen.SmileTextReporter

import app.flow.MappingFlow
import app.flow.TaggedFlowCollector as ScopedMappingFlow

import app.settings2.dataStore

/**
 * Search screen state. The four result lists each combine selectedContentType with pageState, so a
 * change to either one restarts their loads.
 */
class SearchViewModel(
    val searchUseCase: VideoQueryRetry,
    val trendingSource: ThemeHolder,
    val analyticsTracker: DownloadRepository,
    val navigator: ActionHandler,
    val resourceProvider: SmileReporter,
    val configRepository: SmileClientHolder,
    val sectionProvider: SmileTextReporter,
    val settingsStore: Prefs,
    val eventTracker: AliasHolder,
    val searchHistory: ModelHolder,
    val keywordStore: CoverKeyProvider,
    contentTypesSource: SearchContentTypesSource,
    val hotKeywords: VideoQueue,
    appInfo: AppInfo
) : BaseViewModel() {

    companion object {
        /**
         * Shared paging setup of 30 items per page.
         */
        val DEFAULT_PAGE_CONFIG = PagingConfig(pageSize = 30)
    }

    /**
     * Resolved on first access rather than at construction, like coverKeys and categoryResults.
     */
    private val sectionMore by lazy(SearchActionLambda(this, 1))

    val coverKeys by lazy(SearchActionLambda(this, 2))

    /**
     * Tabs follow the DataStore entry "search_module_content_types", so the list changes when that
     * stored setting changes.
     */
    val searchContentTypes = MappingFlow(
        contentTypesSource.client.settingsRepository.appContext.dataStore.data.map { it[androidx.datastore.preferences.core.stringPreferencesKey("search_module_content_types")] ?: "" },
        6
    )
    val selectedContentType = MutableStateFlow(Category.LongVideo)
    val showContent = MutableStateFlow(true)
    private val _showResults = MutableStateFlow(true)
    val showResults = _showResults
    private val _keywordFlow = MutableStateFlow("")
    val keywordFlow = _keywordFlow
    val pageState = MutableStateFlow<LengthSource>(GridLayoutMode)
    /**
     * Compose state rather than a flow, so composables read it directly and recompose on change.
     */
    private val _loadState: MutableState<SearchLoadState> = mutableStateOf(SearchLoadState.Waiting)
    val loadState = _loadState

    val searchEvents = MappingFlow(ScopedMappingFlow(3, MappingFlow(pageState.drop(1), 10), this), 11)

    val categoryResults by lazy(SearchActionLambda(this, 3))

    /**
     * cachedIn keeps the paging data in viewModelScope, so collecting again after recomposition
     * reuses the loaded pages instead of starting over.
     */
    val videoResults = (
        combine(MappingFlow(selectedContentType, 14), MappingFlow(pageState, 16), SearchQueryCombiner(3, 0, null))
    ).transformLatest(
        ApplySearchTypeEffect(this, 1)
    ).map { it as PagingData<Any> }.cachedIn(viewModelScope)
    val channelResults = (
        combine(MappingFlow(selectedContentType, 15), MappingFlow(pageState, 16), SearchQueryCombiner(3, 2, null))
    ).transformLatest(
        ApplySearchTypeEffect(this, 2)
    ).map { it as PagingData<Any> }.cachedIn(viewModelScope)
    val liveResults = (
        combine(MappingFlow(selectedContentType, 12), MappingFlow(pageState, 16), SearchQueryCombiner(3, 1, null))
    ).transformLatest(
        ApplySearchTypeEffect(this, 3)
    ).map { it as PagingData<Any> }.cachedIn(viewModelScope)
    val musicResults = (
        combine(MappingFlow(selectedContentType, 13), MappingFlow(pageState, 16), SearchQueryCombiner(3, 3, null))
    ).transformLatest(
        ApplySearchTypeEffect(this, 4)
    ).map { it as PagingData<Any> }.cachedIn(viewModelScope)

    init {
        logger().debug("init")
    }

    /**
     * Launched in viewModelScope, so the submit is cancelled when the view model is cleared.
     */
    fun triggerRefresh() {
        viewModelScope.launch(block = SearchSubmitTask(this, true, null))
    }

    fun updateKeyword(keyword: String) {
        _keywordFlow.value = keyword

        // Reset on every edit, even when the keyword is unchanged.
        _loadState.value = SearchLoadState.Waiting

        // Only an empty keyword brings back the content and result areas. Other edits leave them
        // as they are.
        if (keyword.isEmpty()) {
            showContent.value = true
            _showResults.value = true
        }
    }

    // What the search screen reads, mapped onto the state above. The tabs are the four categories
    // that have a history key and a result list; each result list is named for what ConfigFactory
    // pages for it (liveResults long videos, musicResults short videos, videoResults comics,
    // channelResults novels).
    val searchTypes = listOf(Category.LongVideo, Category.ShortVideo, Category.Comic, Category.Novel)
    val uiState = loadState
    val searchText = keywordFlow
    val searchKeyword = pageState.map { (it as? KeywordSearch)?.keyword }
    val longVideoResults get() = liveResults as kotlinx.coroutines.flow.Flow<PagingData<app.model.MediaItem>>
    val portraitVideoResults get() = musicResults as kotlinx.coroutines.flow.Flow<PagingData<app.model.MediaItem>>
    val pagedGridResults get() = videoResults
    val cardGridResults get() = channelResults

    /** Submits keyword (saved to the history) and shows the results; an empty keyword goes back. */
    fun search(keyword: String) {
        updateKeyword(keyword)
        if (keyword.isEmpty()) return
        triggerRefresh()
        _loadState.value = SearchLoadState.Searched
    }

    /** The toasts of the search: a submitted keyword too short to page results (searchEvents gives its length). */
    val messages = (searchEvents as kotlinx.coroutines.flow.Flow<Any?>).map { KEYWORD_TOO_SHORT }

    /**
     * Opens the short-video player at [videoId] with the loaded short-video results as its playlist (queued through
     * hotKeywords, the player's queue), by handing the player's route to [navigate].
     */
    fun openPortraitVideo(items: List<app.model.MediaItem>, videoId: String, navigate: (Any?) -> Unit) {
        val playlistId = hotKeywords.store(items, items.indexOfFirst { it.id == videoId })
        navigate(domain.FetchTokenCoroutine(app.shortvideo.navigation.PlayerRoute(playlistId = playlistId)))
    }

    /**
     * The hot keywords of the history page: the promoted second-level tags (GET video/tag with promote 1), read once
     * through the topic repository that eventTracker holds, as the discover pane reads its tags. A failing load
     * leaves none and posts its error.
     */
    val recommendedTags = kotlinx.coroutines.flow.flow {
        emit(app.prefs.TagReader(eventTracker.topicRepository).getTags(domain.TagRequest(null, 2), promote = 1).items)
    }.catch { handleError(it) }.stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Lazily, emptyList())

    /** Leaves the results for the history, keeping the keyword; the history shows again (a long keyword's search hid it). */
    fun clearSearch() {
        _loadState.value = SearchLoadState.Waiting
        showContent.value = true
    }
}
