package app.comic2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comic.ComicListParams
import app.comic.ComicRepository
import app.comic.model.BottomSheetRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The chapters the chapter-image download test lists. */
class ComicChapters(val chapters: List<BottomSheetRequest>)

/** A chapter's name as the test lists it: its title. */
val BottomSheetRequest.name: String get() = title

/**
 * The view model of the chapter-image download test (TestComicScreenLambda): [loadAll] loads every
 * chapter of the first comic of the list into [stateFlowCopy]; [navigateToImages] downloads and
 * unpacks a chapter's images into the chapter cache, as the reader does.
 */
class DetailViewModel(private val comicRepository: ComicRepository) : ViewModel() {
    val stateFlowCopy = MutableStateFlow<ComicChapters?>(null)

    suspend fun loadAll() {
        val comic = comicRepository.getComics(ComicListParams(count = 1)).items.firstOrNull() ?: return
        comicRepository.loadComics(comic.id)
        stateFlowCopy.value = ComicChapters(comicRepository.comicsFlow.value)
    }

    fun navigateToImages(chapter: BottomSheetRequest) {
        viewModelScope.launch { chapter.entries.forEach { comicRepository.downloadPage(it) } }
    }
}

/** Starts [DetailViewModel.loadAll] in the view model's scope (InitViewModelCoroutine), so it outlives the caller's effect. */
fun CoroutineScope.pagerInit(viewModel: DetailViewModel) {
    viewModel.viewModelScope.launch { viewModel.loadAll() }
}
