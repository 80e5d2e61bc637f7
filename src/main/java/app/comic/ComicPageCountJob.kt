/*
 * Fetches one page of a comic's chapter list from the repository, one hundred chapters per page.
 */
package app.comic

import app.comic.model.PageQuery

class ComicPageCountJob(
    private val cache: ComicRepository,
    private val comicId: String,
) {
    // All other query fields keep their defaults.
    suspend operator fun invoke(page: Int) = cache.fetchComicChapters(
        PageQuery(
            page = page,
            pageSize = 100,
            comicId = comicId,
        )
    )
}
