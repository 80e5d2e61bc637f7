package app.novel.room

import app.actions.ReadingPosition

/** Stored reading positions of novels, one per novel. */
interface ReadPositionDao {
    suspend fun findByNovelId(novelId: String): ReadingPosition?

    suspend fun updatePosition(position: ReadingPosition)

    suspend fun insertPosition(position: ReadingPosition)
}
