package app.comic2

import app.comic.data.Chapter
import app.comic.domain.SelectedChapter
import kotlinx.coroutines.flow.flow

/** Emits the reader's current chapter list mapped against the given chapter. */
fun ItemsEmitter(viewModel: ComicReaderViewModel, chapter: Chapter) = flow {
    // The list is read once per collection, so later changes are not emitted.
    val chapters = viewModel.chapters.value
    emit(viewModel.chapterListMapper.map(chapters, SelectedChapter(chapter.id)))
}
