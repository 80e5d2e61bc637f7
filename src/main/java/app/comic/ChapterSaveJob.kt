/*
 * Saves one chapter page entry through the repository when invoked.
 */
package app.comic

import app.comic.model.ChapterEntry

class ChapterSaveJob(
    private val cache: ComicRepository,
    private val page: ChapterEntry,
) {
    suspend operator fun invoke() {
        cache.savePage(page)
    }
}
