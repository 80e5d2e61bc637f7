/*
 * Runs a mode-1 DaoQueryBlock for the URL inside one Room transaction on the database behind the
 * comic DAO.
 */
package app.comic

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.dao.DaoQueryBlock

class ChapterPageInserter(
    private val cache: ComicRepository,
    private val url: String,
) {
    suspend operator fun invoke() {
        val dao = cache.getLazyScope().comicDao()
        (dao.getExecuteQueryResultState() as RoomDatabase).withTransaction(DaoQueryBlock(1, dao, url))
    }
}
