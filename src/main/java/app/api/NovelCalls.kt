/*
 * Favourite calls go through apiService.fetchService(), while the chapter and list calls build a
 * NovelApi from a new Retrofit for the host resolveHost gives, on every call. Every call sends the
 * token's bearer header, and paged replies go through toPagination from ComicCalls, so a missing
 * page field throws rather than giving an empty page.
 */
package app.api

import app.actions.NovelRequest
import app.model.AccessToken
import app.model.Pagination
import app.novel.NovelApi
import app.remote.AccountService
import app.remote.ApiRequests
import app.remote.mapException
import app.remote.throwOnError
import com.evtanex.nova.data.remote.AddFavoriteNovelRequest
import com.evtanex.nova.feature.novel.data.json.Novel
import com.evtanex.nova.feature.novel.data.json.NovelChapter
import com.evtanex.nova.feature.novel.data.json.ViewNovelChapterRequest

/*
 * The novel calls of AccountService. Like its own methods, each checks the reply with
 * throwOnError and rethrows any failure through mapException.
 */

private suspend fun AccountService.novelApi(): NovelApi =
    apiService.container.createRetrofit(apiService.resolveHost()).create(NovelApi::class.java)

/**
 * File-private, so it does not clash with the helper of the same name in ComicCalls.
 */
private fun AccessToken.header() = with(ApiRequests) { bearerHeader() }

/**
 * Adds novelId to the member's favourites; the reply is only checked for an error and nothing is
 * returned.
 */
suspend fun AccountService.favoriteNovel(token: AccessToken, novelId: String) {
    try {
        apiService.fetchService().addFavoriteNovel(token.header(), AddFavoriteNovelRequest(novelId)).throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/**
 * Unlike the add call, the id goes as a plain argument, not wrapped in a request body.
 */
suspend fun AccountService.unfavoriteNovel(token: AccessToken, novelId: String) {
    try {
        apiService.fetchService().removeFavoriteNovel(token.header(), novelId).throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** The key that decrypts the chapter's text; a reply without one is an error. */
suspend fun AccountService.getChapterKey(token: AccessToken, chapterId: String): String {
    try {
        val response = novelApi().getChapterKey(token.header(), chapterId)
        response.throwOnError()
        // A reply that passes throwOnError but has no key throws IllegalStateException here, and
        // the catch below maps it like any other failure.
        return checkNotNull(response.key)
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** Records that the member read the chapter. */
suspend fun AccountService.reportReadProgress(token: AccessToken, chapterId: String) {
    try {
        novelApi().viewNovelChapter(token.header(), ViewNovelChapterRequest(chapterId)).throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** One page of a novel's chapters, or of the chapter [id]. */
suspend fun AccountService.fetchPageResult(
    token: AccessToken,
    novelId: String?,
    id: String?,
    page: Int,
    pageSize: Int,
): Pagination<NovelChapter> {
    try {
        val response = novelApi().listNovelChapters(token.header(), page, pageSize, novelId, id)
        response.throwOnError()
        return response.toPagination()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/**
 * History flags go as 1 when set and are left out otherwise, and id lists go comma-joined or null;
 * for example favoriteHistory true with categoryIds [3, 7] sends 1 and "3,7". Unlike
 * fetchComicList, a serial of 0 is sent as it is.
 */
suspend fun AccountService.searchNovels(token: AccessToken, request: NovelRequest): Pagination<Novel> {
    try {
        val response = novelApi().listNovels(
            token.header(),
            request.page,
            request.pageSize,
            if (request.buyHistory) 1 else null,
            if (request.favoriteHistory) 1 else null,
            if (request.viewHistory) 1 else null,
            request.categoryIds?.joinToString(","),
            request.id,
            null,
            request.serial,
            request.sortBy,
            request.type,
            request.tagIds?.joinToString(","),
            request.title,
            request.regionIds?.joinToString(","),
        )
        response.throwOnError()
        return response.toPagination()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}
