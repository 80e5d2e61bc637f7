/*
 * Stores a ChapterPageEntity built from the page reference's index, comic id, chapter id and page
 * count through the comic DAO's saveRecord.
 */
package app.comic

import app.comic.db.ChapterPageEntity
import app.comic.model.ChapterPageRef
import app.storage.saveRecord

class PageRecordSaver(
    private val cache: ComicRepository,
    private val chapter: ChapterPageRef,
) {
    suspend operator fun invoke() {
        cache.getLazyScope().comicDao().saveRecord(
            ChapterPageEntity(
                chapter.pageIndex,
                chapter.comicId,
                chapter.chapterId,
                chapter.pageCount,
            )
        )
    }
}
