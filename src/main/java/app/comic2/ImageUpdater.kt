package app.comic2

import app.comic.model.ChapterPageRef
import app.comic.state.BookChapterImage
import app.comic.state.PagingArgs
import app.comic.state.PagingInit
import app.comic.state.ScrollToPosition
import kotlinx.coroutines.flow.update

internal class ImageUpdater(
    private val viewModel: ComicReaderViewModel,
    private val args: PagingArgs,
) : suspend (List<BookChapterImage.Image?>, ChapterPageRef?) -> Unit? {

    override suspend fun invoke(images: List<BookChapterImage.Image?>, item: ChapterPageRef?): Unit? {
        val loadedImages = images
        val imageRef = item

        // The list state is replaced before the null check, so new images are shown and the
        // loading flag cleared even when no page ref is given.
        viewModel.chapterList.update { state ->
            state.copy(
                images = loadedImages,
                pagingIsLoading = false
            )
        }

        // A null page ref yields null instead of Unit, and no scroll is requested.
        if (imageRef == null) {
            return null
        }

        // Precondition: args must be PagingInit whenever a page ref is given; otherwise this cast
        // throws.
        val paging = args as PagingInit
        val chapterId = paging.chapter.id
        // Only scroll when the page belongs to the chapter being read
        if (imageRef.chapterId == chapterId) {
            viewModel.switchRequests.emit(ScrollToPosition(imageRef))
        }

        return Unit
    }
}
