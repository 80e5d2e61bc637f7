/*
 * Emits one BottomSheetRequest: the chapter adjacent to navigateChapter, found by
 * chapterNavigator.findAdjacentChapter from a NextTarget of its chapterId.
 */
package app.comic2

import chapter.Next as NextTarget
import kotlinx.coroutines.flow.FlowCollector
import app.comic.model.BottomSheetRequest
import app.comic.model.ImageInfo

suspend fun FlowCollector<BottomSheetRequest>.FilteredListEmitter(
    viewModel: ComicReaderViewModel,
    navigateChapter: ImageInfo,
) {
    val chapterNavigator = viewModel.chapterNavigator
    // Taken as a snapshot of the value, so later changes to chapters are not seen by this call.
    val currentList = viewModel.chapters.value
    val target = NextTarget(
        navigateChapter.chapterId
    )
    emit(
        chapterNavigator.findAdjacentChapter(
            currentList,
            target,
        )
    )
}
