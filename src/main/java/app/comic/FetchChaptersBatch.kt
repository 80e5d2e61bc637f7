package app.comic

import app.comic.model.ComicListParams
import app.model.AccessToken
import app.model.Pagination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchChaptersBatch(
    private val chapters: ArrayList<ComicListParams>,
    private val cache: ComicRepository,
    private val info: ComicListParams,
    private val decoder: AccessToken,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Pagination?> {
        // All requests start before any is awaited, so they run concurrently. The results keep the
        // input order, and failed fetches appear as null.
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
