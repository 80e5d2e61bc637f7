package app.comic2

import androidx.lifecycle.viewModelScope
import app.comic.model.BottomSheetRequest
import app.comic.model.ChapterPageRef
import app.comic.state.BookChapterImage
import app.comic.state.PagingInit
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import state.ErrorState
import state.LoadState
import state.LoadSuccess
import state.LoadingState
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Builds the flows of [viewModel] that are made on first access; [kind] picks which:
 * 2 the pictures of the selected chapter (a failure as the reader's error), 3 the saved reading position, 4 the first load (the comic, its chapters and
 * the chapter to open), 5 the chapters before and after the selected one, 6 the comic's chapters, 7 the comic.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ViewModelLazyInit(private val viewModel: ComicReaderViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> viewModel.selectedChapter
            .flatMapLatest { chapter -> if (chapter == null) flowOf(null) else chapterPictures(chapter).onEach { state ->
                if (state is LoadSuccess<*>) {
                    val images = (state.data as List<*>).map { BookChapterImage.Image(chapter.id, (it as File).toURI().toString()) }
                    // shown, and scrolled to the saved reading position when it lies in this chapter
                    ImageUpdater(viewModel, PagingInit(chapter))(images, (viewModel.progressFlow.value as StateFlow<*>).value as ChapterPageRef?)
                }
            } }
            .onEach { state ->
                // a chapter that can't be had (its key refused: not bought) shows why, as the reader's errors show
                if (state is ErrorState) viewModel.errorState.value = state.error
            }
            .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null)
        3 -> viewModel.getReadPosition.repository.getReadPosition(viewModel.comicId)
        4 -> viewModel.viewModelScope.launch {
            try {
                viewModel.getComic.repository.updateComicStates(viewModel.comicId)
                viewModel.getChapters.repository.loadComics(viewModel.comicId)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                viewModel.errorState.value = e
                return@launch
            }
            viewModel.switchChapter(viewModel.chapterId)
        }
        5 -> combine(viewModel.selectedChapter, chapters()) { chapter, list ->
            val index = list.indexOfFirst { it.id == chapter?.id }
            if (index < 0) null to null else list.getOrNull(index - 1) to list.getOrNull(index + 1)
        }.stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, null to null)
        6 -> chapters().stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, emptyList())
        else -> viewModel.getComic.repository.getComicState(viewModel.comicId)
    }

    private fun chapters() = viewModel.getChapters.repository.comicsFlow
        .map { list -> list.filter { it.comicId == viewModel.comicId }.sortedBy { it.seq } }

    /** One state for the chapter's files: failed when one failed, loaded with every picture when all are. */
    private fun chapterPictures(chapter: BottomSheetRequest) = combine(
        chapter.entries.map { viewModel.downloadChapter.repository.downloadStates.getOrPut(it) { MutableStateFlow(null) } }
    ) { states ->
        when {
            states.any { it is ErrorState } -> states.first { it is ErrorState } as LoadState<*>
            states.all { it is LoadSuccess<*> } -> LoadSuccess(states.flatMap { (it as LoadSuccess<*>).data as List<*> })
            else -> LoadingState
        }
    }
}
