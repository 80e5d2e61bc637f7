/*
 * Loads one page of the comic list from the repository's database with the access token, taking
 * page and count from chapterInfo and filters from settings; returns null after logging when the
 * call fails.
 */
package app.comic

import app.model.AccessToken
import app.model.Pagination
import com.evtanex.nova.feature.comic.data.json.Comic
import app.api.fetchComicList
import kotlin.coroutines.cancellation.CancellationException

class FetchChapterJob(
    private val cache: ComicRepository,
    private val chapterInfo: ComicListParams,
    private val settings: ComicListParams,
    private val decoder: AccessToken,
) {
    suspend operator fun invoke(): Pagination<Comic>? {
        return try {
            cache.database.fetchComicList(decoder, chapterInfo.page, chapterInfo.count, settings)
        } catch (error: Throwable) {
            // Cancellation is rethrown first so that coroutine cancellation still propagates
            // instead of becoming a null result.
            if (error is CancellationException) throw error
            // Any failure other than cancellation is logged and turned into null, so the caller receives no exception.
            error.printStackTrace()

            cache.logger.error("取得漫畫失敗 (${error.localizedMessage})")

            null
        }
    }
}
