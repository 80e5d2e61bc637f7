/*
 * Builds the "my videos" screen. The entry composable sets the system bar icon style from the
 * screen theme and delegates to MyVideosContent. Comic, novel, short-video and video results each
 * get AccountViewModel through Koin and turn one of its paging flows into lazy paging items. They
 * show these in a paginated grid with padding taken from LocalMyVideosScreenTheme. ContentResult
 * hosts a horizontal pager whose pages MyVideosPage builds from the view model's tabs.
 */
package account.ui

import account.ui.AccountViewModel as MyVideosViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import comic.PaginationContent
import components.PaginationContentResult
import app.theme3.SystemBarColors
import app.theme3.VideoColors
import app.calreria.ClickActionHandler
import app.model.FilterMode
import app.discover.navigation.NavGraphActions
import app.chapter.PaginationNovelContent
import org.koin.androidx.compose.koinViewModel
import app.theme2.LocalMyVideosScreenTheme

@Composable
fun MyVideosScreen(
    type: FilterMode,
    comicNav: NavGraphActions,
    videoHandler: ClickActionHandler,
    novelNav: NavGraphActions,
    shortNav: NavGraphActions,
) {

    // Throws a NullPointerException when no theme has been provided through the composition local,
    // and every later read with !! does the same.
    val state = LocalMyVideosScreenTheme.current!!

    SystemBarColors(state.darkStatusBarIcon) {

        MyVideosContent(
            type = type,
            comicNav = comicNav,
            novelNav = novelNav,
            videoHandler = videoHandler,
            shortNav = shortNav
        )
    }
}

@Composable
fun ComicContentResult(
    modifier: Modifier,
    comicNav: NavGraphActions,
) {
    // Resolved from the current ViewModelStoreOwner, so the result composables under one owner
    // share a single AccountViewModel and its flows.
    val viewModel: MyVideosViewModel = koinViewModel()
    val lazyPagingItems = viewModel.comicFlow.collectAsLazyPagingItems()
    // The title is null until the flow emits, so the grid first renders without a page title.
    val title by viewModel.title.collectAsStateWithLifecycle(initialValue = null)

    // Comics use a fixed 3-column grid with 8 dp gaps both ways, and a click opens the item
    // through comicNav.
    PaginationContent(
        modifier = modifier,
        items = lazyPagingItems,
        pageTitle = title,
        span = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        gridHorizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = LocalMyVideosScreenTheme.current!!.listContentPadding,
        onItemClick = { comicNav.openComic(it) },
    )
}

@Composable
fun ContentResult(
    modifier: Modifier,
    state: PagerState,
    videoHandler: ClickActionHandler,
    comicNav: NavGraphActions,
    novelNav: NavGraphActions,
    shortNav: NavGraphActions,
) {

    val viewModel: MyVideosViewModel = koinViewModel()
    // Starts as an empty list, so pages composed before the first emission get no tabs. The page
    // count comes from the PagerState, not from this list.
    val tabs = viewModel.tabs.collectAsStateWithLifecycle(emptyList()).value

    HorizontalPager(
        state = state,
        modifier = modifier.navigationBarsPadding()
    ) { page ->

        MyVideosPage(
            page = page,
            filter = tabs,
            videoHandler = videoHandler,
            comicNav = comicNav,
            shortNav = shortNav,
            novelNav = novelNav
        )
    }
}

@Composable
fun NovelContentResult(
    modifier: Modifier,
    novelNav: NavGraphActions,
) {
    val viewModel: MyVideosViewModel = koinViewModel()
    val lazyPagingItems = viewModel.novelFlow.collectAsLazyPagingItems()
    val title by viewModel.title.collectAsStateWithLifecycle(initialValue = null)

    // Same grid as comics but rendered by the novel variant, with clicks routed to
    // novelNav.openNovel.
    PaginationNovelContent(
        modifier = modifier,
        items = lazyPagingItems,
        pageTitle = title,
        span = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        gridHorizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = LocalMyVideosScreenTheme.current!!.listContentPadding,
        onItemClick = { novelNav.openNovel(it) },
    )
}

@Composable
fun ShortVideoContentResult(
    modifier: Modifier,
    shortNav: NavGraphActions,
) {
    val viewModel: MyVideosViewModel = koinViewModel()
    val lazyPagingItems = viewModel.shortVideoFlow.collectAsLazyPagingItems()

    // Short videos are packed tighter, in 3 columns with 1 dp gaps. Each cell also receives its
    // index, the paging items and the view model.
    PaginationContentResult(
        modifier = modifier,
        itemModifier = VideoColors.current.canvas,
        span = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        gridHorizontalArrangement = Arrangement.spacedBy(1.dp),
        contentPadding = LocalMyVideosScreenTheme.current!!.listContentPadding,
        items = lazyPagingItems,
    ) { item, index ->
        ShortVideoItemContent(item, index, lazyPagingItems, viewModel, shortNav)
    }
}

@Composable
fun VideoContentResult(
    modifier: Modifier,
    onClick: ClickActionHandler,
) {

    val viewModel: MyVideosViewModel = koinViewModel()
    val lazyPagingItems = viewModel.videoFlow.collectAsLazyPagingItems()

    // Long videos use 2 columns.
    PaginationContentResult(
        modifier = modifier,
        itemModifier = VideoColors.current.canvas,
        span = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        gridHorizontalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = LocalMyVideosScreenTheme.current!!.listContentPadding,
        items = lazyPagingItems,
    ) { item, _ ->
        with(VideoResultItemContent(onClick)) {
            // Needs the with() above because Content is a LazyGridItemScope extension declared
            // inside VideoResultItemContent.
            Content(item)
        }
    }
}
