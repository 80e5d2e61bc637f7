package novel.ui

import app.flow.FlowBinding
import app.flow.MappingFlow as WrappedFlow
import app.prefs.PageStore
import app.flow.MappingFlow as DerivedFlow
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import novel.domain.BookmarkStore
import app.actions.CallbackHolder
import app.actions.ControllerHolder
import app.actions.FetchAction
import app.actions.ListenerHolder
import app.actions.NovelInfo as NovelDetail
import app.novel.NovelRepository
import novel.domain.ReaderSettingsHolder
import novel.domain.RecordStore
import app.actions.RepositoryHolder
import app.actions.StoreHolder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import app.actions.ChapterInfo2
import app.actions.ReadingPosition

class NovelViewModel(
    val novelId: String,
    val repository: NovelRepository,
    val settings: ReaderSettingsHolder,
    val progressStore: CallbackHolder,
    val pageStore: PageStore,
    val addFavorite: RepositoryHolder,
    val removeFavorite: ControllerHolder,
    val bookmarkStore: BookmarkStore,
    val clearNovelReadPosition: FetchAction,
    val cacheStore: ListenerHolder,
    val syncStore: StoreHolder,
    val recordStore: RecordStore
) : BaseViewModel() {
    /** 将阅读位置清除 */
    suspend fun clearReadPosition() {
        // Failures are only logged. Callers get no signal that clearing failed.
        try {
            (clearNovelReadPosition.source as NovelRepository).clearReadPosition(novelId)
        } catch (error: Throwable) {
            error.printStackTrace()
            logger().error("clearNovelReadPosition 錯誤 $error")
        }
    }

    /**
     * Property initializers run top to bottom. Later ones read chapterFlow, readerState and
     * updatesFlow, so these declarations must stay above them.
     */
    val cacheFlow: Lazy<Any?> = lazy(NovelViewModelInitializer(this, 1))
    val chapterFlow: Lazy<StateFlow<NovelDetail?>> = lazy(NovelViewModelInitializer(this, 5))
    val updatesFlow: Lazy<Flow<Any?>> = lazy(NovelViewModelInitializer(this, 4))
    val progressFlow: Lazy<Any?> = lazy(NovelViewModelInitializer(this, 3))
    val settingsFlow: Lazy<Any?> = lazy(NovelViewModelInitializer(this, 2))
    /**
     * Reading chapterFlow.value forces that lazy during construction.
     */
    val detailFlow: DerivedFlow = DerivedFlow(WrappedFlow(chapterFlow.value, 27), 29)
    val detailBinding: FlowBinding = FlowBinding(23, detailFlow, this)
    val readerState: Lazy<StateFlow<Any?>> = lazy(NovelViewModelInitializer(this, 0))
    /**
     * Uses the same sources as combinedPages. The only difference is the combiner's second
     * argument.
     */
    val combinedState: Flow<Any?> = combine(readerState.value, updatesFlow.value, NovelFlowCombiner(3, 1, null))
    val chapterMapping: ChapterFlowMapper = ChapterFlowMapper(chapterFlow.value, 0)
    val combinedPages: Flow<Any?> = combine(readerState.value, updatesFlow.value, NovelFlowCombiner(3, 0, null))

    // The novel detail screen's reads (NovelDetailContent2, NovelDetailContent), over the flows above.
    /** The novel, once the repository holds it. */
    val novelDetail: StateFlow<NovelDetail?> get() = chapterFlow.value
    /** Its title, empty until the novel is loaded; [subtitle] is the same, null until then. */
    val novelTitle: Flow<String> get() = novelDetail.map { it?.title.orEmpty() }
    val subtitle: Flow<String?> get() = novelDetail.map { it?.title }
    /** Its tags' names, for the tag row. */
    val relatedItems: Flow<List<String>> get() = novelDetail.map { it?.tagNames.orEmpty() }
    /** Its chapters, as the repository loaded them, and where the member stopped reading. */
    @Suppress("UNCHECKED_CAST")
    val chapters: Flow<List<ChapterInfo2>> get() = cacheFlow.value as Flow<List<ChapterInfo2>>
    @Suppress("UNCHECKED_CAST")
    val readingRecord: StateFlow<ReadingPosition?> get() = progressFlow.value as StateFlow<ReadingPosition?>
    /** The novel again, as the tag row's list of novels like it reads it. */
    val query: StateFlow<NovelDetail?> get() = novelDetail
    /** The chapter read last, once the record and the chapters are in (the detail's debug line). */
    val currentChapterInfo: Flow<ChapterInfo2?> get() = combine(readingRecord, chapters) { record, list -> list.firstOrNull { it.id == record?.chapterId } }
    /** True while NovelDetailLoadEffect loads the novel and its chapters. */
    val isLoading = MutableStateFlow(false)

    /** The chapter the chapter row centres on (ChapterListRow scrolls to it); [centerNovel] moves it. */
    var list by mutableIntStateOf(0)
        private set

    fun centerNovel(index: Int) {
        list = index
    }
}
