/*
 * Holds the reader's state for one comic and starting chapter and exposes it as flows. Page
 * changes pushed into pageChanges are debounced and handed to OnPageChanged on viewModelScope,
 * with failures going to OnPageChangeError. Several flows are built lazily by ViewModelLazyInit
 * from a numeric selector and cast to their type when read, so reading chapters or bundleState
 * forces their construction. saveReadPosition turns an index into the current image list into a
 * position within one chapter and saves it. switchChapter publishes the chosen chapter before
 * asking the repository to load it.
 */
package app.comic2

import androidx.lifecycle.viewModelScope
import app.comic.AddReadHistoryUseCase
import app.comic.model.ChapterPageRef
import app.comic.ClearCacheUseCase
import app.comic.DownloadChapterUseCase
import app.comic.GetChapterImagesUseCase
import app.comic.GetChaptersUseCase
import app.comic.GetComicUseCase
import app.comic.GetReadPositionUseCase
import app.comic.model.BottomSheetRequest as ImageInfo
import app.comic.LoadComicUseCase
import app.comic.ObserveDownloadsUseCase
import app.comic.RefreshChapterUseCase
import app.comic.ReportComicUseCase
import app.comic.SaveReadPositionUseCase
import app.comic.SelectChapterUseCase
import app.comic.ToggleFavoriteUseCase
import app.comic.settings.ReaderPreferences
import app.comic.settings.ReaderSettingsRepository
import app.comic.state.ReadComicViewState
import app.comic.state.ScrollEvent
import app.comic.CollectionItem
import chapter.ChapterNavigator
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.cancellation.CancellationException

class ComicReaderViewModel(
    val comicId: String,
    val chapterId: String,
    val getComic: GetComicUseCase,
    val getChapterImages: GetChapterImagesUseCase,
    val addReadHistory: AddReadHistoryUseCase,
    val getReadPosition: GetReadPositionUseCase,
    loadComic: LoadComicUseCase,
    val getChapters: GetChaptersUseCase,
    val selectChapter: SelectChapterUseCase,
    val refreshChapter: RefreshChapterUseCase,
    val downloadChapter: DownloadChapterUseCase,
    observeDownloads: ObserveDownloadsUseCase,
    reportComic: ReportComicUseCase,
    val saveReadPositionUseCase: SaveReadPositionUseCase,
    val toggleFavorite: ToggleFavoriteUseCase,
    val readerSettings: ReaderSettingsRepository,
    val readerPreferences: ReaderPreferences,
    clearCache: ClearCacheUseCase
) : BaseViewModel() {

    /**
     * With replay = 1 the latest page change is kept and delivered to a collector that subscribes
     * after it was emitted.
     */
    val pageChanges = MutableSharedFlow<Any?>(replay = 1)

    /** Current chapter UI state. */
    @JvmField val chapterList: MutableStateFlow<ReadComicViewState> =

        MutableStateFlow(ReadComicViewState(emptyList(), false))


    fun getImageFlow(): StateFlow<Any?> {
        // Reading imageFlow.value runs the lazy initializer on the first call; the cast assumes
        // that initializer produced a StateFlow.
        return imageFlow.value as StateFlow<Any?>
    }

    val switchRequests = MutableSharedFlow<ScrollEvent>(replay = 1)

    /** Currently selected chapter info (nullable). */

    val selectedChapter: MutableStateFlow<ImageInfo?> =
        MutableStateFlow(null)

    val selectedChapterOut: StateFlow<ImageInfo?> = selectedChapter

    private val imageFlow = lazy(ViewModelLazyInit(this, 2))

    val progressFlow = lazy(ViewModelLazyInit(this, 3))

    val navigationFlow = lazy(ViewModelLazyInit(this, 5))

    val chapterFlow = lazy(ViewModelLazyInit(this, 6))

    val pageFlow = lazy(ViewModelLazyInit(this, 7))

    /** Handles page changes once they have been quiet for 500 ms. */
    init {
        // debounce passes on only the last change of a burst: changes at 0, 200 and 400 ms reach
        // OnPageChanged once, at about 900 ms. launchIn ties the collection to viewModelScope, so
        // it stops when that scope is cancelled.
        pageChanges.debounce(500L)
            .onEach(OnPageChanged(this, null))
            .catch(OnPageChangeError(3, null, this))
            .launchIn(viewModelScope)
    }

    val errorState = MutableStateFlow<Any?>(null)

    val errorStateOut = errorState

    val initFlow = lazy(ViewModelLazyInit(this, 4))

    val logger = logger()

    /** Finds the chapter before or after a given one. */
    val chapterNavigator = ChapterNavigator

    /** The comic's chapters in reading order. */
    @Suppress("UNCHECKED_CAST")
    val chapters: StateFlow<List<ImageInfo>> get() = chapterFlow.value as StateFlow<List<ImageInfo>>

    /** The comic; null until fetched. */
    @Suppress("UNCHECKED_CAST")
    val bundleState: StateFlow<CollectionItem?> get() = pageFlow.value as StateFlow<CollectionItem?>



    /**
     * Saves the reading position and reports the result to [callback].
     */
    suspend fun saveReadPosition(
        data: String,
        chapterId: String,
        index: Int,
        offset: Int,
        callback: (ChapterPageRef?, Throwable?) -> Unit,
    ) {
        try {
            val list = chapterList.value.images;  //當前章節
            // An index outside the image list throws here and ends in the catch branch, so the
            // callback receives (null, e).
            val item = list[index];
            // Position of the page among the pages of its own chapter
            val pageIndex = list.filter { it?.chapterId == chapterId }.indexOf(item);
            // Example: for images a1, a2, b1, b2, b3 and index 3, the item is b2; filtering for
            // chapter b gives b1, b2, b3, so pageIndex is 1. If the page at index is not in
            // chapterId, indexOf yields -1 and that value is saved.
            val record = ChapterPageRef(pageIndex, data, chapterId, offset);
            saveReadPositionUseCase.repository.saveReadPosition(record);
            logger().debug(
                "寫入漫畫最後閱讀位置成功, comic-id:" + record.comicId + ", chapter-id:" + record.chapterId +
                    ", offset:" + record.offset + ", index:" + record.index
            )
            // The callback runs inside the try, so an exception it throws is also caught, and the
            // callback is then called a second time with (null, e).
            callback.invoke(record, null)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops, instead of being
            // reported as a failed save.
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger().error("寫入漫畫閱讀位置失敗:" + e.localizedMessage)
            callback.invoke(null, e)
        }
    }


    suspend fun switchChapter(chapterId: String) {
        try {
            // Here the parameter chapterId shadows the constructor property. The chapter is
            // published before loading, so it stays selected even if loadChapter throws; an id not
            // in the list publishes null.
            selectedChapter.value =
                getChapters.repository.comicsFlow.value.firstOrNull { it.id == chapterId };
            selectChapter.repository.loadChapter(comicId, chapterId);
            val value = selectedChapter.value;
            logger().debug("切換章節 ${value?.title}, ${chapterId}")
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            logger().error("切換章節失敗:$e")
        }
    }
}
