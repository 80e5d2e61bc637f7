package app.comic

import app.dao.DaoQueryBlock

class ChapterPageInserter(
    private val cache: ComicRepository,
    private val url: String,
) {
    suspend operator fun invoke() {
        // The DAO is fetched once and used for both the query state and the block.
        val dao = cache.getLazyScope().comicDao()
        r1.g_2.c(dao.getExecuteQueryResultState() as r1.s_2, DaoQueryBlock(1, dao, url))
    }
}
