package account.ui

import account.ui.AccountViewModel as MyVideosViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import app.calreria.ClickActionHandler
import app.discover.navigation.NavGraphActions
import app.model.Category
import app.model.FilterMode
import app.model.MediaItem
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import app.ui.component.ScreenBackgroundContainer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The my-videos page of [type]: the top bar with the category tabs over a pager of the categories' lists. The
 * view model is made here for [type]; the lists below get the same instance from the owner.
 */
@Composable
fun MyVideosContent(type: FilterMode, comicNav: NavGraphActions, novelNav: NavGraphActions, videoHandler: ClickActionHandler, shortNav: NavGraphActions) {
    val viewModel = koinViewModel<MyVideosViewModel>(parameters = { parametersOf(type) })
    val tabs = viewModel.tabs.collectAsStateWithLifecycle(emptyList()).value
    val pagerState = rememberPagerState { tabs.size }
    ScreenBackgroundContainer {
        Column(Modifier.fillMaxSize()) {
            BackgroundContainer(background = AppBarThemeLocal.current.background) { MyVideosTabsContent(type, tabs, pagerState, viewModel) }
            ContentResult(Modifier.weight(1f), pagerState, videoHandler, comicNav, novelNav, shortNav)
        }
    }
}

/** Page [page] of the pager: the list of the category in that tab. */
@Composable
fun MyVideosPage(page: Int, filter: List<Category>, videoHandler: ClickActionHandler, comicNav: NavGraphActions, shortNav: NavGraphActions, novelNav: NavGraphActions) {
    val modifier = Modifier.fillMaxSize()
    when (filter.getOrNull(page)) {
        Category.LongVideo -> VideoContentResult(modifier, videoHandler)
        Category.ShortVideo -> ShortVideoContentResult(modifier, shortNav)
        Category.Comic -> ComicContentResult(modifier, comicNav)
        Category.Novel -> NovelContentResult(modifier, novelNav)
        else -> {}
    }
}

/** Opens a comic or a novel of the lists through their navigation action. */
fun NavGraphActions.openComic(comic: Any?) = invoke(comic)

fun NavGraphActions.openNovel(novel: Any?) = invoke(novel)

/** A cell of the short-video grid: [ShortVideoItemContent] for the item at [index]. */
@Composable
fun LazyGridItemScope.ShortVideoItemContent(item: MediaItem, index: Int, items: LazyPagingItems<MediaItem>, viewModel: MyVideosViewModel, nav: NavGraphActions) {
    ShortVideoItemContent(items, viewModel, nav).invoke(this, item, index)
}
