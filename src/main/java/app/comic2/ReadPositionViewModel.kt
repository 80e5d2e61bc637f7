package app.comic2

import app.comic.CollectionItem
import app.comic.ComicRepository
import app.comic.model.BottomSheetRequest
import app.dialog.DialogTrigger
import app.dialog.QueuedDialog
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.cancellation.CancellationException

/** The detail page of the comic [comicId]: its detail, its chapters, its favourite and where reading goes on. */
class ReadPositionViewModel(
    val comicId: String,
    val repository: ComicRepository,
) : BaseViewModel() {
    val logger = logger()

    /** The comic's detail; null until fetched. */
    val userDetail: StateFlow<CollectionItem?> = repository.getComicState(comicId)

    /** The comic's chapters. */
    val imageList: Flow<List<BottomSheetRequest>> = repository.comicsFlow.map { list -> list.filter { it.comicId == comicId } }

    /** The chapter reading continues at: the last one read, else the first. */
    val currentChapterId = MutableStateFlow<String?>(null)

    val isChapterLoading = MutableStateFlow(false)

    /** Fetches the detail and the chapters. */
    suspend fun getViewModeAction() {
        isChapterLoading.value = true
        try {
            repository.updateComicStates(comicId)
            repository.loadComics(comicId)
            currentChapterId.value = userDetail.value?.lastReadChapterId ?: repository.getFirstChapter(comicId)?.id
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            handleError(e)
        } finally {
            isChapterLoading.value = false
        }
    }

    /** Adds the comic to the favourites, or takes it out when it is one. */
    suspend fun toggleFavorite() {
        val comic = userDetail.value ?: return
        try {
            if (comic.isFavorite) repository.loadComicDetail(comicId) else repository.syncComic(comicId)
            syncAllResult.value = true
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            syncAllResult.value = false
            handleError(e)
        }
    }

    /** Forgets where reading of the comic stopped, so the reader opens at the chapter's start. */
    suspend fun clearComicReadPosition() {
        repository.getReadPosition(comicId).value = null
    }

    /** Dialogs queued for the detail page's bottom sheet, oldest first. */
    val inflightDialogs = MutableStateFlow<List<QueuedDialog>>(emptyList())

    /** How the last favourite change went: true when it went through, false when it failed; null before any. */
    val syncAllResult = MutableStateFlow<Boolean?>(null)

    /** The queued dialog the view model asks the sheet to show; null leaves the choice to the queue. */
    val dialogTriggerEffect = MutableStateFlow<DialogTrigger?>(null)

    /** Takes the dialog [id] off the queue, and the trigger with it when it named that dialog. */
    fun dismissDialog(id: String) {
        inflightDialogs.value = inflightDialogs.value.filterNot { it.id == id }
        if (dialogTriggerEffect.value?.dialogId == id) dialogTriggerEffect.value = null
    }
}
