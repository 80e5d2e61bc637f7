package app.api

import app.comic.ComicApi
import app.comic.ComicListParams
import app.model.AccessToken
import app.model.Pagination
import com.evtanex.nova.data.json.GetPaginationDataResponse
import app.remote.AccountService
import app.remote.ApiRequests
import app.remote.mapException
import app.remote.throwOnError
import app.util3.ComicFilterOption
import com.evtanex.nova.data.remote.AddFavoriteComicRequest
import com.evtanex.nova.feature.comic.data.ViewComicChapterRequest
import com.evtanex.nova.feature.comic.data.json.Comic
import com.evtanex.nova.feature.comic.data.json.ComicChapter

/*
 * The comic calls of AccountService. Like its own methods, each checks the reply with
 * throwOnError and rethrows any failure through mapException.
 */

private suspend fun AccountService.comicApi(): ComicApi =
    apiService.container.createRetrofit(apiService.resolveHost()).create(ComicApi::class.java)

private fun AccessToken.header() = with(ApiRequests) { bearerHeader() }

suspend fun AccountService.addFavoriteComic(token: AccessToken, id: String) {
    try {
        apiService.fetchService().addFavoriteComic(token.header(), AddFavoriteComicRequest(id)).throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** Removes the comic [id] from the member's favourites. */
suspend fun AccountService.submitRequest(token: AccessToken, id: String) {
    try {
        apiService.fetchService().removeFavoriteComic(token.header(), id).throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** Records that the member read the chapter. */
suspend fun AccountService.viewComicChapter(token: AccessToken, chapterId: String) {
    try {
        comicApi().viewChapter(token.header(), ViewComicChapterRequest(chapterId)).throwOnError()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** The key that decrypts the chapter's file; a reply without one is an error. */
suspend fun AccountService.fetchChapterKey(token: AccessToken, chapterId: String): String {
    try {
        val response = comicApi().getChapterKey(token.header(), chapterId)
        response.throwOnError()
        return checkNotNull(response.key)
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** One page of the chapters of the comic [comicId], or of the chapter [chapterId]. */
suspend fun AccountService.fetchPageResultWithDefaults(
    token: AccessToken,
    chapterId: String?,
    comicId: String?,
    page: Int,
    pageSize: Int,
): Pagination<ComicChapter> {
    try {
        val response = comicApi().listChapters(token.header(), page, pageSize, comicId, chapterId)
        response.throwOnError()
        return response.toPagination()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/**
 * One page of comics filtered and sorted by [params]. Id lists go as comma-separated strings, a
 * serial of 0 means any, and the payment types are 1 free, 2 coins, 3 VIP.
 */
suspend fun AccountService.fetchComicList(
    token: AccessToken,
    page: Int,
    pageSize: Int,
    params: ComicListParams,
): Pagination<Comic> {
    try {
        val response = comicApi().listComics(
            token.header(),
            page,
            pageSize,
            if (params.buyHistory) 1 else null,
            if (params.favoriteHistory) 1 else null,
            if (params.viewHistory) 1 else null,
            params.comicId,
            if (params.countOnly) 1 else null,
            params.withCategoryIds.takeIf { it.isNotEmpty() }?.joinToString(",") { it.packedValue },
            params.withRegionIds.takeIf { it.isNotEmpty() }?.joinToString(",") { it.value },
            params.serial?.takeIf { it != 0 },
            params.sortBy,
            params.withTagIds.takeIf { it.isNotEmpty() }?.joinToString(",") { it.text },
            params.type,
            params.keyword,
            when (params.paymentType) {
                ComicFilterOption.Free -> 1
                ComicFilterOption.Vip -> 3
                ComicFilterOption.Coin -> 2
                null -> null
            },
        )
        response.throwOnError()
        return response.toPagination()
    } catch (e: Throwable) {
        throw e.mapException()
    }
}

/** The page of a paged answer; a missing page result or data field is an error, not an empty page. */
internal fun <T> GetPaginationDataResponse<T>.toPagination() = Pagination(
    current = checkNotNull(pageResult?.current),
    total = checkNotNull(pageResult?.total),
    pageSize = checkNotNull(pageResult?.pageSize),
    data = checkNotNull(data),
)
