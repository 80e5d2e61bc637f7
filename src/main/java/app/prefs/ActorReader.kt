/*
 * Loads a page of actors for a query through the ContentLoader and logs the query and the item
 * count; on failure it prints the stack trace and logs, then rethrows.
 */
package app.prefs

import app.model.Actor
import app.model.Pagination
import b0.ComposeCache
import domain.ContentQuery
import app.announcement2.ContentLoader

class ActorReader(private val actorApi: ContentLoader) {
    private val logger = org.slf4j.LoggerFactory.getLogger(ActorReader::class.java)

    /**
     * 取得演員資料
     * @param query 演員查詢條件
     * @return Pagination
     * @throws Throwable 如果發生錯誤
     */
    suspend fun readActors(query: ContentQuery): Pagination<Actor> {
        try {
            logger.debug("開始讀取演員資料...${query}")
            logger.trace(query.toString())

            val results = actorApi.loadContent(query)
            logger.debug("讀取演員資料完成, ${results.items.size}")

            return results
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.error("讀取演員資料錯誤:${query}")
            val message = ComposeCache.joinMessage("讀取演員資料錯誤:", e.localizedMessage)
            logger.error(message)
            // Rethrowing the same throwable keeps its type and stack, so callers see the original
            // error.
            throw e
        }
    }
}
