package app.comic

import app.comic.model.ComicListParams
import app.model.AccessToken
import app.model.Pagination
import app.util3.AppUtils

class FetchChapterJob(
    private val cache: ComicRepository,
    private val chapterInfo: ComicListParams,
    private val settings: ComicListParams,
    private val decoder: AccessToken,
) {
    suspend operator fun invoke(): Pagination? {
        // Paging comes from chapterInfo, and every filter comes from settings.
        return try {
            AppUtils.fetchComicList(
                cache.getDatabase(),
                decoder,
                chapterInfo.page,
                chapterInfo.pageSize,
                settings.isCompleted,
                settings.isFree,
                settings.isVip,
                settings.keyword,
                settings.isNew,
                settings.sortType,
                settings.author,
                settings.categoryId,
                settings.includedTags,
                settings.excludedTags,
                settings.tagIds,
                settings.region,
                settings.order,
            )
        } catch (error: Throwable) {
            // Any failure is logged and turned into null, so the caller receives no exception.
            error.printStackTrace()

            cache.getLogger4().error("取得漫畫失敗 (${error.localizedMessage})")

            null
        }
    }
}
