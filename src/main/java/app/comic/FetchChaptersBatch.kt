/*
 * Fetches several comic-list pages concurrently by starting one FetchChapterJob per params entry
 * in the given scope, all sharing the same settings and token. Results keep the input order, a
 * failed page appears as null without aborting the others, and an empty input gives an empty list.
 */
package app.comic

import app.model.AccessToken
import app.model.Pagination
import com.evtanex.nova.feature.comic.data.json.Comic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchChaptersBatch(
    private val chapters: ArrayList<ComicListParams>,
    private val cache: ComicRepository,
    private val info: ComicListParams,
    private val decoder: AccessToken,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Pagination<Comic>?> {
        return chapters.map {
            scope.async {
                FetchChapterJob(
                    cache = cache,
                    chapterInfo = it,
                    settings = info,
                    decoder = decoder,
                )()
            }
        }.awaitAll()
    }
}
