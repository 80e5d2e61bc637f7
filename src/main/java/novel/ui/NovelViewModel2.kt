/*
 * Keeps a novel reader screen's state as flows: the selected chapter, its page texts and shown
 * page index, the progress and setting panel toggles, toolbar visibility and brightness.
 * switchChapter sets selectedChapter, and the chapter-bound flows (content, extras, previous and
 * next chapter, download progress) all derive from currentChapter, so that one assignment moves
 * them all. Repository calls cast a holder's source to NovelRepository, and settings are written
 * through its serviceLocator or the app DataStore.
 */
package novel.ui

import androidx.datastore.preferences.core.edit
import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import state.LoadSuccess
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import app.actions.ChapterInfo2 as ChapterInfo
import app.actions.ChapterKey
import app.actions.ReadingPosition
import app.actions.ApplyAction
import app.actions.FetchAction
import app.actions.RepositoryHolder
import app.actions.CallbackHolder
import app.actions.ObserverHolder
import app.actions.ListenerHolder
import app.actions.ProviderHolder
import app.actions.ControllerHolder
import app.actions.ServiceHolder
import app.actions.SessionHolder
import app.actions.ManagerHolder
import app.actions.ParserHolder
import app.actions.SinkHolder
import app.actions.ReaderHolder
import app.actions.ClientHolder
import app.actions.CacheHolder
import app.actions.DispatcherHolder
import app.actions.SubmitAction
import app.actions.SettingsHolder
import app.actions.AuxiliaryHolder
import app.flow.MappingFlow
import app.wallet.BooleanPairLambda
import app.novel.NovelRepository
import app.settings2.SetBooleanLambdaC as SetBooleanPreference
import app.settings2.dataStore
import app.settings2.SaveBrightness
import app.settings2.SettingsRepository
import app.flow.MappingFlow as DerivedFlow
import androidx.datastore.preferences.core.MutablePreferences
import app.ui.component.BaseViewModel
import app.comic2.SaveResultLogger

class NovelViewModel2 constructor(
    val novelId: String,
    val title: String,
    val settings: SettingsHolder,
    controllerHolder: ControllerHolder,
    val callback: CallbackHolder,
    val repositoryHolder: RepositoryHolder,
    val fetchAction: FetchAction,
    val listener: ListenerHolder,
    val parserHolder: ParserHolder,
    val applyAction: ApplyAction,
    val cacheHolder: CacheHolder,
    val sessionHolder: SessionHolder,
    val dispatcherHolder: DispatcherHolder,
    val submitAction: SubmitAction,
    val sinkHolder: SinkHolder,
    val managerHolder: ManagerHolder,
    val auxiliaryHolder: AuxiliaryHolder,
    val readerHolder: ReaderHolder,
    val observer: ObserverHolder,
    val clientHolder: ClientHolder,
    val serviceHolder: ServiceHolder,
    val providerHolder: ProviderHolder,
    val isFeatureEnabled: Boolean,
    val isSecondaryFeatureEnabled: Boolean,
) : BaseViewModel() {

    val loadingFlag = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = loadingFlag

    /**
     * 小說
     * */
    val novelState = lazy(NovelLazyInitializer(this, 7))

    val extraState = MutableStateFlow<Any?>(null)

    val extra: StateFlow<Any?> = extraState

    val sourceFlow = lazy(NovelLazyInitializer(this, 2))

    /**
     * Reading sourceFlow.value here runs its initializer during construction, not on first use; if
     * it yields something other than a Flow, the cast throws and the ViewModel cannot be built.
     */
    val derivedSource = DerivedFlow(sourceFlow.value as Flow<*>, 2)

    /**
     * Whether the progress panel is shown; toggleProgress flips it and resetToggles clears it.
     */
    val primaryToggle = MutableStateFlow(false)

    val secondaryToggle = MutableStateFlow(false)

    val primaryToggleState: StateFlow<Boolean> = primaryToggle

    val secondaryToggleState: StateFlow<Boolean> = secondaryToggle

    /**
     * Zero-based index into pageTexts of the page being shown; onPageChanged sets it and
     * saveReadingPosition turns it into a character offset.
     */
    val pageIndex = MutableStateFlow(defaultIndex)

    /**
     * Slider brightness; -1f means the user has not set one, and applyBrightness then falls back
     * to the saved or system value.
     */
    val primaryOffset = MutableStateFlow(-1f)

    val secondaryOffset = MutableStateFlow(-1f)

    val primaryOffsetState: StateFlow<Float> = primaryOffset

    val secondaryOffsetState: StateFlow<Float> = secondaryOffset

    val contentState = lazy(NovelLazyInitializer(this, 0))

    val displayState = lazy(NovelLazyInitializer(this, 5))

    val optionsState = lazy(NovelLazyInitializer(this, 1))

    /**
     * Null until a chapter is selected; loadChapter suspends until it is non-null.
     */
    val selectedChapter = MutableStateFlow<ChapterInfo?>(null)

    val currentChapter: StateFlow<ChapterInfo?> = selectedChapter

    val chapterListState = lazy(NovelLazyInitializer(this, 6))

    val chapterProgressState = lazy(NovelLazyInitializer(this, 8))

    /**
     * Kotlin runs property initializers and init blocks in source order, so when this launches,
     * readerState, chapterContent, pagerState and every property declared below it are not yet
     * initialized.
     */
    init {
        viewModelScope.launch(block = InitCoroutine(this, null))
    }

    val readerState = lazy(NovelLazyInitializer(this, 3))

    /**
     * transformLatest cancels the running transform whenever the upstream emits again, so work for
     * a chapter that was switched away from stops.
     */
    val chapterContent = MappingFlow(currentChapter, 27).transformLatest(ChapterFlowTransform(null, this, 0))

    val chapterExtras = MappingFlow(currentChapter, 27).transformLatest(ChapterFlowTransform(null, this, 1))

    val pagerState = lazy(NovelLazyInitializer(this, 4))

    val toggles = combine(primaryToggleState, secondaryToggleState, BooleanPairLambda(3, 2, null) as suspend (Boolean, Boolean) -> Boolean)

    /**
     * Text of each page of the current chapter, in order; their lengths give the character offset
     * saved by saveReadingPosition.
     */
    val pageTexts = MutableStateFlow<List<String>>(emptyList())

    val pages: StateFlow<List<String>> = pageTexts

    val derivedPages = DerivedFlow(pages, 3)

    /**
     * 將 [primaryToggle] 與 [secondaryToggle] 重置為 `false`。
     * */
    fun resetToggles() {
        primaryToggle.value = false
        secondaryToggle.value = false
    }

    /**
     * 設定當前要切換的章節，操作完成後內部會設置 [selectedChapter]。
     * @param chapterId 章節 id。
     * */
    suspend fun switchChapter(chapterId: String) {
        try {
            // first() on a StateFlow returns its current value at once; choosing the chapter
            // already selected returns without reloading.
            if (currentChapter.first()?.id == chapterId) return
            // Looks the id up in the repository's loaded chapter list; an unknown id sets null
            // here, yet loadChapter below still runs with that id.
            selectedChapter.value = (listener.source as NovelRepository).chapters.value.firstOrNull {
                it.id == chapterId
            }
            (parserHolder.source as NovelRepository).loadChapter(novelId, chapterId)
            logger().debug("切換章節 ${selectedChapter.value?.title}, ${chapterId}")
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().error("切換章節失敗:${e}")
        }
    }

    /**
     * 寫入小說的最後閱讀位置。
     * @param onResult 寫入成功時收到 [ReadingPosition]，失敗時收到錯誤。
     * */
    suspend fun saveReadingPosition(onResult: SaveResultLogger) {
        try {
            logger().debug("寫入小說最後閱讀位置開始 pageIndex=${pageIndex.value}")
            val index = pageIndex.value
            var charPosition = 0
            // Sums the lengths of the pages before the shown one: pages of 120, 95 and 110
            // characters with pageIndex 2 give 215; a negative index gives 0, and an index past
            // the end takes every page.
            for (page in pageTexts.value.take(if (index < 0) 0 else index)) {
                charPosition += page.length
            }
            logger().debug("寫入小說最後閱讀位置開始 charPosition=${charPosition}")
            val id = novelId
            val chapter = currentChapter.first()
            // With no chapter selected, checkNotNull throws IllegalStateException, which the catch
            // below turns into onResult(null, error).
            val chapterId = checkNotNull(chapter?.id?.let { ChapterKey(it) }).id
            val position = ReadingPosition(id, chapterId, charPosition)
            (managerHolder.source as NovelRepository).savePosition(position)
            logger().debug("寫入小說最後閱讀位置成功, novel-id:${position.novelId}, chapter-id:${position.chapterId}, charPosition:${position.charPosition}")
            onResult(position, null)
        } catch (e: Throwable) {
            e.printStackTrace()
            logger().error("寫入小說閱讀位置失敗:" + e.localizedMessage)
            onResult(null, e)
        }
    }

    /**
     * Writes enabled into the app DataStore through SetBooleanPreference; edit suspends until the
     * change is stored, and a failure propagates to the caller.
     */
    suspend fun updateSyncing(enabled: Boolean) {
        (sessionHolder.source as NovelRepository).serviceLocator.appContext.dataStore.edit(SetBooleanPreference(enabled, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * 設定當前要顯示的頁碼，操作完成後內部會設置 [pageIndex]。
     * @param index 頁碼。
     * */
    fun setPageIndex(index: Int) {
        pageIndex.value = index
    }

    companion object {
        const val defaultIndex = 0
    }

    /** Shows or hides the progress panel ([primaryToggle]). */
    fun toggleProgress() {
        primaryToggle.value = !primaryToggle.value
    }

    /** Shows or hides the setting panel ([secondaryToggle]). */
    fun toggleSetting() {
        secondaryToggle.value = !secondaryToggle.value
    }

    /** Whether the current chapter's pages are laid out ([onPagesLaidOut]). */
    val isPageReady = MutableStateFlow(false)

    /** The chapters before and after [currentChapter] in the novel's chapter list ([chapterListState]). */
    val previousChapter: Flow<ChapterInfo?> =
        combine(currentChapter, chapterListState.value as Flow<List<ChapterInfo>>, AdjacentChapterFinder(1))
    /**
     * combine waits until both currentChapter and the chapter list have emitted, then recomputes
     * on every change of either.
     */
    val nextChapter: Flow<ChapterInfo?> =
        combine(currentChapter, chapterListState.value as Flow<List<ChapterInfo>>, AdjacentChapterFinder(0))

    fun onPagesLaidOut() {
        isPageReady.value = true
    }

    /** Keeps [size] as the reader's font size, which [readerState] reads. */
    fun setFontSize(size: Int) {
        // Launched in viewModelScope so callers need not suspend; the write is cancelled if the
        // ViewModel is cleared before it runs.
        viewModelScope.launch {
            (fetchAction.source as NovelRepository).serviceLocator.setIntegerByKey("novel-setting-keys-font-size", size)
        }
    }

    /** Keeps the dark reading mode, which [displayState] reads. */
    suspend fun setReadingMode(dark: Boolean) {
        (fetchAction.source as NovelRepository).serviceLocator.setBoolean(SettingsRepository.novelIsDarkReadingMode.name, dark)
    }

    /** Keeps [value] as the saved brightness, which [optionsState] reads. */
    fun saveBrightness(value: Float) {
        viewModelScope.launch {
            (fetchAction.source as NovelRepository).serviceLocator.appContext.dataStore.edit { SaveBrightness(it, value) }
        }
    }

    /** The brightness the slider sets (platform units, -1f until set) and the system's own at the last resume. */
    val brightness: StateFlow<Float> = primaryOffsetState

    val windowBrightness: StateFlow<Float> = secondaryOffsetState

    fun setBrightness(value: Float) {
        // Stored on the 0 to 255 scale that applyBrightness divides by; a negative value leaves
        // the choice to the saved or system brightness.
        primaryOffset.value = value
    }

    /** On every resume, reads the system brightness the window falls back to ([windowBrightness]). */
    fun onLifecycleEvent(context: Context, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // getInt returns the default -1 when the setting cannot be found, so windowBrightness
            // stays negative in that case.
            secondaryOffset.value = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, -1).toFloat()
        }
    }

    /** Lights the activity's window with the slider's brightness, else the saved one, else the system's (out of 255). */
    fun applyBrightness(context: Context, brightness: Float, windowBrightness: Float, savedBrightness: Float?) {
        // Picks the first non-negative value: slider -1f, saved 128f and system 200f give 128f, so
        // screenBrightness is 128/255, about 0.5; with no saved value it would be 200f.
        val value = brightness.takeIf { it >= 0f } ?: savedBrightness?.takeIf { it >= 0f } ?: windowBrightness
        // A non-Activity context has no window, so nothing changes.
        val window = (context as? Activity)?.window ?: return
        // Reassigning attributes makes the window apply the change; a value still negative becomes
        // -1f, which WindowManager.LayoutParams reads as no brightness override.
        window.attributes = window.attributes.apply { screenBrightness = if (value < 0f) -1f else value / 255f }
    }

    /** Loads the text of the chapter reading opens on, once [InitCoroutine] has picked it. */
    suspend fun loadChapter() {
        // filterNotNull().first() suspends until selectedChapter holds a chapter, then loads only
        // that one.
        val chapter = currentChapter.filterNotNull().first()
        (parserHolder.source as NovelRepository).loadChapter(novelId, chapter.id)
    }

    val isToolbarVisible = MutableStateFlow(true)

    /** A tap on the page shows or hides the reader's title and bottom bar ([isToolbarVisible]). */
    fun toggleToolbar() {
        isToolbarVisible.value = !isToolbarVisible.value
    }

    /** Keeps the page shown as [pageIndex]; with a previous chapter the page view's index 0 is its slot. */
    fun onPageChanged(page: Int?, hasPrevious: Boolean) {
        // With a previous chapter, page 3 becomes pageIndex 2 and page 0 becomes -1, which
        // saveReadingPosition reads as offset 0; a null page changes nothing.
        if (page != null) setPageIndex(if (hasPrevious) page - 1 else page)
    }

    fun onSettingClick(context: Context) = toggleSetting()

    /** How much of the current chapter's pages have downloaded (null with no chapter or no pages). */
    val loadProgress: Flow<LoadProgress?> = currentChapter.flatMapLatest { chapter ->
        val repository = fetchAction.source as NovelRepository
        // No chapter or no page URLs emits null, keeping the division off a zero size; 4 URLs with
        // 3 LoadSuccess give 0.75. getOrPut adds a null state for each unseen URL, which counts as
        // not downloaded.
        if (chapter == null || chapter.pageUrls.isEmpty()) flowOf(null)
        else combine(chapter.pageUrls.map { repository.chapterDownloadStates.getOrPut(it) { MutableStateFlow(null) } }) { states ->
            LoadProgress(states.count { it is LoadSuccess<*> } / states.size.toFloat())
        }
    }

    /** The page text's style at the reader's font size ([readerState]). */
    val textStyle: Flow<TextStyle> by lazy { (readerState.value as Flow<Int>).map { TextStyle(fontSize = it.sp) } }
}

/** The share of a chapter's pages that have downloaded, 0f to 1f. */
data class LoadProgress(val fraction: Float)
