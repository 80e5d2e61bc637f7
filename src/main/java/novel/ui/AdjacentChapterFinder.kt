package novel.ui

import app.actions.ChapterInfo2 as Chapter

/**
 * Finds the previous or next chapter based on the current chapter.
 * A [direction] of 0 looks for the next chapter, any other value for the previous one.
 */
class AdjacentChapterFinder(
    val direction: Int,
) : suspend (Chapter?, List<Chapter>) -> Chapter? {
    override suspend fun invoke(currentChapter: Chapter?, chapters: List<Chapter>): Chapter? {
        // The index stays -1 when currentChapter is null or not in the list, and then both
        // directions return null.
        var index = -1
        var position = 0
        for (chapter in chapters) {
            val currentId = currentChapter?.id
            if (currentId != null && chapter.id == currentId) {
                index = position
                break
            }
            position++
        }
        return when (direction) {
            // The last chapter has no next chapter and the first has no previous one.
            0 -> if (index >= 0 && index < chapters.size - 1) chapters[index + 1] else null
            else -> if (index > 0 && index < chapters.size) chapters[index - 1] else null
        }
    }
}
