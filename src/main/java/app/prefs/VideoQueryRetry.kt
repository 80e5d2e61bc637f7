/*
 * Fetches a page of videos and retries any failure recursively after an exponentially growing
 * wait, rethrowing once the retry count reaches the limit.
 */
package app.prefs

import app.model.MediaItem
import app.model.Pagination
import domain.VideoDataSource
import domain.VideoQuery
import kotlinx.coroutines.delay
import kotlin.math.pow

class VideoQueryRetry(private val api: VideoDataSource) {
    private val logger = org.slf4j.LoggerFactory.getLogger(VideoQueryRetry::class.java)
    /**
     * 查詢影片，失敗時重試，間隔呈指數增長
     * @param query 查詢條件
     * @param maxRetries 最大重試次數
     * @param retryCount 當前重試次數
     * @return Pagination
     * @throws Throwable 如果超過最大重試次數或發生其他錯誤
     */
    suspend fun queryWithRetry(
        query: VideoQuery,
        maxRetries: Int,
        retryCount: Int
    ): Pagination<MediaItem> {
        return try {
            api.getVideos(query)
        } catch (e: Throwable) {
            e.printStackTrace()

            // From retryCount 0 with maxRetries 3, the failures wait 1, 2 and 4 seconds, and the
            // fourth failure is rethrown; a start at or above the limit gets a single attempt.
            if (retryCount >= maxRetries) {
                logger.error("查詢影片失敗\n[QUERY]:\n$query\n[ERROR]:\n(${e.localizedMessage})\n超過最大重試次數$maxRetries")
                throw e
            }

            val delaySeconds = 2.0.pow(retryCount).toLong()
            logger.error("查詢影片失敗\n[QUERY]:\n$query\n[ERROR]:\n(${e.localizedMessage})\n${delaySeconds}後重試...")
            // The wait is 2^retryCount seconds, converted to milliseconds for delay.
            delay(delaySeconds * 1000)

            queryWithRetry(query, maxRetries, retryCount + 1)
        }
    }
}
