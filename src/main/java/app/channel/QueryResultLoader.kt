/*
 * Loads query results for a CmsViewModel owner, choosing video, comic or novel loading from the
 * query's type string. Each branch builds its request with page 0 and size 100, then passes a
 * loader and a state-setter lambda to executeQuery. That method shows progress, runs the loader
 * and reports success or error through the setter.
 */
package app.channel

import app.actions.NovelRequest
import app.comic.ComicListParams
import app.model.CategoryId
import app.model.InlineText
import app.model.Pagination
import app.model.RegionId
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import state.LoadState
import app.video.toVideoQuery
import app.util3.ComicFilterOption
import domain.paymentTypeOf
import kotlin.coroutines.cancellation.CancellationException

class QueryResultLoader(
    private val owner: CmsViewModel,
    private val isRefresh: Boolean,
) {
    suspend fun load() {
        // Any type other than these three strings returns without changing any state.
        when (owner.query.type) {
            "video" -> loadVideos()
            "comic" -> loadComics()
            "novel" -> loadNovels()
            else -> {}
        }
    }

    private suspend fun loadVideos() {
        // The copy replaces the query's own page and size, so the first 100 items are always
        // requested.
        val videoQuery = owner.query.toVideoQuery().copy(
            page = 0,
            pageSize = 100,
        )

        executeQuery(
            loader = { owner.repository.queryWithRetry(videoQuery, 2, 0) },
            stateSetter = { state ->
                owner.loadingState.value = state
            }
        )
    }

    private suspend fun loadComics() {
        // 直接处理混合类型的筛选条件
        val inlineTexts = owner.query.inlineTexts?.map { InlineText(it) } ?: emptyList()
        // The set drops duplicate regions, and a null list becomes an empty set below.
        val regionIds = owner.query.regionIds?.map { RegionId(it) }?.toSet()
        val categoryIds = owner.query.categoryIds?.map { CategoryId(it) }

        // 将 Int? 转换为 ComicFilterOption?
        val paymentType: ComicFilterOption? = owner.query.paymentType?.let { paymentTypeOf(it) }

        val params = ComicListParams(
            sortBy = owner.query.sortBy,
            paymentType = paymentType,
            withCategoryIds = categoryIds.orEmpty(),
            withTagIds = inlineTexts, // 行内文字
            withRegionIds = regionIds.orEmpty(), // 地区
            page = owner.query.pageNo,
            count = owner.query.pageSize,
        ).copy(
            page = 0,
            count = 100,
        )

        executeQuery(
            loader = { owner.settings.comicRepository.getComics(params) },
            stateSetter = { state ->
                owner.errorState.value = state
            }
        )
    }

    private suspend fun loadNovels() {
        val request = NovelRequest(
            sortBy = owner.query.sortBy,
            tagIds = owner.query.tagIds,
            categoryIds = owner.query.categoryIds,
            regionIds = owner.query.regionIds?.toSet(), // 地区
            page = owner.query.pageNo,
            pageSize = owner.query.pageSize,
        ).copy(
            page = 0,
            pageSize = 100,
        )

        executeQuery(
            loader = { owner.session.source.fetchComics(request) },
            stateSetter = { state ->
                owner.dataState.value = state
            }
        )
    }

    private suspend fun <T> executeQuery(
        loader: suspend () -> Pagination<T>,
        stateSetter: (LoadState<List<T>>) -> Unit,
    ) {
        try {
            // On refresh the setter is not called first, so the previous data stays visible until
            // success or error replaces it.
            if (isRefresh) {
                owner.refreshing.value = true
            } else {
                stateSetter(LoadingState)
            }

            val result = loader()

            stateSetter(LoadSuccess(result.items))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            stateSetter(ErrorState(e))
        } finally {
            // This runs after success, error and cancellation, so refreshing is never left true.
            owner.refreshing.value = false
        }
    }
}
