package account.ui

import app.actions.NovelRequest
import app.comic.ComicListParams
import app.model.Category
import app.model.FilterMode
import app.paging.PageNumberPagingSource
import app.paging.VideoPagingSource
import domain.VideoQuery
import kotlinx.coroutines.flow.flowOf
import shortvideo.ui.VideoPagingSource as ShortVideoPagingSource

/**
 * The pieces of [AccountViewModel], chosen by [count]: 0 goes back, 2 and 3 build the cover key and
 * the tabs, and 1, 4, 5 and 6 build a paging source of the member's long videos, comics, short videos
 * and novels in the view model's [FilterMode].
 */
class ScreenActions<T>(private val viewModel: AccountViewModel, private val count: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (count) {
        0 -> viewModel.resources.navigateUp()
        1 -> VideoPagingSource(viewModel.profileRepository, videoQuery())
        2 -> viewModel.cacheStore.createCoverKey()
        3 -> flowOf(
            // Comics and novels have no likes.
            if (viewModel.type == FilterMode.Like) listOf(Category.LongVideo, Category.ShortVideo)
            else listOf(Category.LongVideo, Category.ShortVideo, Category.Comic, Category.Novel)
        )
        4 -> PageNumberPagingSource(PAGE_SIZE) { page, size ->
            viewModel.authService.comicRepository.getComics(
                ComicListParams(
                    page = page,
                    count = size,
                    buyHistory = viewModel.type == FilterMode.Purchased,
                    favoriteHistory = viewModel.type == FilterMode.Favorite,
                    viewHistory = viewModel.type == FilterMode.WatchHistory,
                )
            )
        }
        5 -> ShortVideoPagingSource(viewModel.settingsRepository.dataSource, videoQuery())
        else -> PageNumberPagingSource(PAGE_SIZE) { page, size ->
            viewModel.analytics.source.fetchComics(
                NovelRequest(
                    page = page,
                    pageSize = size,
                    buyHistory = viewModel.type == FilterMode.Purchased,
                    favoriteHistory = viewModel.type == FilterMode.Favorite,
                    viewHistory = viewModel.type == FilterMode.WatchHistory,
                )
            )
        }
    } as T

    /** The history query of the view model's mode; the paging source sets page and size. */
    private fun videoQuery() = VideoQuery(
        watchHistory = viewModel.type == FilterMode.WatchHistory,
        likeHistory = viewModel.type == FilterMode.Like,
        favoriteHistory = viewModel.type == FilterMode.Favorite,
        buyHistory = viewModel.type == FilterMode.Purchased,
    )

    private companion object {
        /** The comic and novel pages, as the view model's paging configs size them. */
        const val PAGE_SIZE = 100
    }
}
