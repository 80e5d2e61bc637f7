/*
 * Finds the chapter just before or after a given id in an ordered list, throwing
 * ChapterNotFoundException when no such neighbour exists.
 */
package chapter

import app.comic.model.BottomSheetRequest as ComicChapter
import domain.TargetQuery
import exception.ChapterNotFoundException

object ChapterNavigator {
    fun findAdjacentChapter(
        chapters: List<ComicChapter>, target: TargetQuery
    ): ComicChapter = when (target) {
        is Previous -> {
            // Only the first match counts; for ids [a, b, c], Previous("b") gives a.
            val index = chapters.indexOfFirst { it.id == target.id }
            // This also rejects -1, so an unknown id or an empty list throws, as does the first
            // chapter.
            if (index > 0) {
                chapters[index - 1]
            } else {
                throw ChapterNotFoundException()
            }
        }

        is Next -> {
            val index = chapters.indexOfFirst { it.id == target.id }
            // Next("c") on [a, b, c] throws because c is last.
            if (index >= 0 && index != chapters.lastIndex) {
                chapters[index + 1]
            } else {
                throw ChapterNotFoundException()
            }
        }

        // TargetQuery's kinds are Next and Previous (an abstract class: they stand in another package)
        else -> throw ChapterNotFoundException()
    }
}
