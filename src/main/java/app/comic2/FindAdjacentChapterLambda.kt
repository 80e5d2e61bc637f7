/*
 * Finds the chapter after the current one (isNext 0) or before it (any other value), wraps its id
 * in a BottomSheetEvent and returns null at either end.
 */
package app.comic2

import app.comic.model.BottomSheetEvent
import app.comic.model.BottomSheetRequest

private fun FindAdjacentChapterLambda(isNext: Int, curChapter: BottomSheetRequest?, chapters: List<BottomSheetRequest>) :
        BottomSheetEvent? {
    // An unmatched current chapter gives -1, which both range checks reject.
    val currentIndex = chapters.indexOfFirst{ it.id == curChapter?.id }
    val id = when (isNext) {
        0 -> if (currentIndex in 0..<chapters.size - 1) {
            chapters[currentIndex + 1].id
        } else {
            null
        }
        else -> if (currentIndex in 1..<chapters.size) {
            chapters[currentIndex - 1].id
        } else {
            null
        }
    }
    return id?.let{ BottomSheetEvent(it) }
}
