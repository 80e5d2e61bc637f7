package app.comic2

import app.comic.state.BookChapterImage.Image as ChapterImage
import app.comic.state.IdleEvent
import app.comic.state.ItemsAddedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ListStateFlowCollector(
    private val awaitEmit: FlowCollector<Unit>,
    private val viewModel: ComicReaderViewModel,
    private val type: Int,

    ): FlowCollector<List<ChapterImage>> {

    override suspend fun emit(value: List<ChapterImage>) {
        // The merged list is built from images read here. pagingIsLoading is reset to false after every
        // batch.
        val oldValue = viewModel.chapterList.value.images
        when (type) {
            // New items go in front of the current ones
            0 -> {
                val newList = value + oldValue
                viewModel.chapterList.update { it.copy(images = newList, pagingIsLoading = false) }
                // Items were prepended, so IdleEvent starts the offset effect.
                viewModel.switchRequests.emit(IdleEvent)
            }

            // New items are appended after the current ones
            else -> {
                val newList = oldValue + value
                viewModel.chapterList.update { it.copy(images = newList, pagingIsLoading = false) }
                // ItemsAddedEvent makes ScrollRestoreCollector watch the scrolling state.
                viewModel.switchRequests.emit(ItemsAddedEvent)
            }
        }
        // Signals only after the list is updated and the event is sent.
        awaitEmit.emit(Unit)
    }
}
