/*
 * Shows paged media items in a lazy vertical grid or list, with a centred loading indicator while
 * the paging refresh runs, failure handling when the refresh fails, and an empty picture once
 * paging ends with no items. The generic grid reads its load state through derived states keyed on
 * the paging items. When an ad configuration is given, it turns that configuration into banners
 * through a view model's converter and hands them, with the paging items, to PagedGridContent. The
 * video wrappers set the cover orientation with ProvideVideoCoverStyle, then draw each item as a
 * VideoCover whose tap passes the video id on.
 */
package app.video.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.model.MediaItem
import app.model.toVideoItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ads.AdConfig
import app.banner.BannerData
import app.chapter.PagedGridContent
import app.common.HandleFailure
import app.model.MediaItem as BaseCreatorStandardList
import app.model.toVideoItem
import androidx.compose.foundation.lazy.LazyItemScope
import app.common.asApiError
import app.convert.ConvertViewModel
import app.theme3.LocalVideoColors
import app.ui.component.ApiErrorFailure
import app.ui.component.EmptyState
import app.ui.component.LazyPaginationContent
import app.ui.component.ThrowableFailure
import widget.LoadingIndicator
import org.koin.androidx.compose.koinViewModel

/**
 * The generic paged grid: itemContent gets each item untyped, so the caller casts it. Setting
 * enabled to false only drops the themed modifier from the grid; it still scrolls and shows items.
 */
@Composable
fun LazyGridPaginationContent(
    modifier: Modifier,
    enabled: Boolean = true,
    state: LazyGridState = rememberLazyGridState(),
    cells: GridCells,
    lazyPagingItems: LazyPagingItems<*>,
    adConfig: AdConfig? = null,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    itemContent: @Composable LazyGridItemScope.(item: Any?) -> Unit
) {
    // The state is keyed on lazyPagingItems, so handing in a new paging instance builds a new
    // state instead of watching the old one; reading .value makes this composable recompose
    // whenever the refresh state changes.
    val loadState = remember(lazyPagingItems) { derivedStateOf { lazyPagingItems.loadState.refresh } }.value
    // This is true only for the refresh load, so appending or prepending pages never brings up the
    // centred indicator.
    val isLoading by remember(lazyPagingItems) { derivedStateOf { lazyPagingItems.loadState.refresh is LoadState.Loading } }
    // Failure handling runs on each recomposition while the refresh error lasts, and the items
    // already loaded are still drawn below it.
    if (loadState is LoadState.Error) {
        // Failures the API error mapping recognises become an ApiErrorFailure; any other throwable
        // is wrapped as it is.
        val apiError = asApiError(loadState.error)
        val failure = if (apiError != null) {
            ApiErrorFailure(apiError)
        } else {
            // The trailing lambda given here has an empty body.
            ThrowableFailure(loadState.error) {}
        }
        HandleFailure(failure)
    }
    // The box stacks its children, so the indicator and either the grid or the empty picture can
    // show at once.
    Box(modifier = modifier) {
        if (isLoading) {
            // The indicator is the box's first child, so a grid or empty picture drawn after it
            // sits on top.
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // With zero items, even during the first refresh, the else branch is taken; the empty
        // picture then stays hidden until its own conditions hold.
        val hasItems by remember(lazyPagingItems) { derivedStateOf { lazyPagingItems.itemCount > 0 } }
        if (hasItems) {
            // The view model is looked up only when an ad configuration exists; without one, the
            // grid gets no banners.
            val items = if (adConfig != null) {
                val viewModel: ConvertViewModel = koinViewModel()
                // The flow starts as an empty list, so the first frames show items without banners
                // until the converter emits.
                viewModel.converter.convert(adConfig).collectAsState(initial = emptyList()).value
            } else {
                emptyList()
            }

            // Items and banners are laid out by paginationItems below, inside this grid's scope.
            LazyVerticalGrid(
                modifier = if (enabled) LocalVideoColors.current.modifier else Modifier,
                state = state,
                columns = cells,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                content = { paginationItems(lazyPagingItems, items, content = itemContent) }
            )
        } else {
            // Shown once the first page finished loading and no item came back
            AnimatedVisibility(
                visible = lazyPagingItems.loadState.source.refresh is LoadState.NotLoading &&
                    lazyPagingItems.loadState.append.endOfPaginationReached &&
                    lazyPagingItems.itemCount < 1,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // If the source refresh is not yet NotLoading, or append has not reached the end,
                // nothing shows here even when the count is zero.
                EmptyContent()
            }
        }
    }
}

/**
 * The list form keeps its items' type T, and every item receives the same advertisements list.
 */
@Composable
fun <T : Any> LazyVideoPaginationContent(
    modifier: Modifier,
    listState: LazyListState = rememberLazyListState(),
    lazyPagingItems: LazyPagingItems<T>,
    advertisements: List<T>,
    contentPadding: PaddingValues,
    navigateVideo: (videoId: String) -> Unit
) {
    // The shared list component does the loading and the paging; this only chooses how each item
    // is drawn.
    LazyPaginationContent(
        modifier = modifier,
        listState = listState,
        lazyPagingItems = lazyPagingItems,
        contentPadding = contentPadding,
        content = { VideoPaginationItem(it, advertisements = advertisements, navigateVideo = navigateVideo) }
    )
}

/**
 * Adaptive cells with a 150dp minimum: on a 360dp width with the default 8dp padding (344dp left)
 * and 8dp spacing, (344 + 8) / (150 + 8) is about 2.2, so there are 2 columns.
 */
@Composable
fun LazyVideoPaginationGridContent(
    modifier: Modifier,
    state: LazyGridState,
    lazyPagingItems: LazyPagingItems<BaseCreatorStandardList>,
    adConfig: AdConfig? = null,
    navigateVideo: (videoId: String) -> Unit,
    orientation: CoverOrientation = CoverOrientation.Landscape,
    contentPadding: PaddingValues = PaddingValues(8.dp)
) {
    // Covers drawn inside this block read the orientation given here.
    ProvideVideoCoverStyle(
        orientation = orientation,
        content = {
            LazyGridPaginationContent(
                modifier = modifier,
                state = state,
                cells = GridCells.Adaptive(minSize = 150.dp),
                lazyPagingItems = lazyPagingItems,
                adConfig = adConfig,
                contentPadding = contentPadding,
                itemContent = { videoPaginationItemContent(it, navigateVideo = navigateVideo) }
            )
        }
    )
}

/** The empty grid: the list-empty picture over the whole space. */
@Composable
private fun EmptyContent() {
    EmptyState(Modifier.fillMaxSize())
}

/** The paging items a page of 12 at a time, with a full-width banner of [banners] after each full page. */
@Suppress("UNCHECKED_CAST")
private fun LazyGridScope.paginationItems(
    lazyPagingItems: LazyPagingItems<*>,
    banners: List<BannerData>,
    content: @Composable LazyGridItemScope.(item: Any?) -> Unit,
) {
    // PagedGridContent returns a function on a grid scope, which is called at once with this
    // scope; the cast only widens the star-projected type to Any.
    PagedGridContent(lazyPagingItems as LazyPagingItems<Any>, banners, content)(this)
}

/**
 * The video grid under the names the pull-to-refresh list (app/video/PullRefreshContent.kt) passes: onAction opens
 * a video by its id, sectionCallbacks is the covers' orientation and paddingValues the grid's content padding.
 */
@Composable
fun LazyGridPaginationContent(
    modifier: Modifier, listState: LazyGridState, lazyPagingItems: LazyPagingItems<MediaItem>, adConfig: AdConfig?,
    onAction: (String) -> Unit, sectionCallbacks: CoverOrientation, paddingValues: PaddingValues,
) = ProvideVideoCoverStyle(orientation = sectionCallbacks, content = {
    LazyGridPaginationContent(
        modifier = modifier, state = listState, cells = GridCells.Adaptive(minSize = 150.dp), lazyPagingItems = lazyPagingItems,
        adConfig = adConfig, contentPadding = paddingValues,
        itemContent = { VideoCover(item = (it as MediaItem?)?.toVideoItem(), onClick = { video -> onAction(video.id) }) }
    )
})

/** The video list under the pull-to-refresh list's names: no list state keeps a fresh one, emptyList goes with the items. */
@Composable
fun LazyVideoPaginationContent(
    modifier: Modifier, listState: LazyListState?, lazyPagingItems: LazyPagingItems<MediaItem>, emptyList: List<MediaItem>,
    paddingValues: PaddingValues, onAction: (String) -> Unit,
) = LazyVideoPaginationContent(
    modifier, listState ?: rememberLazyListState(), lazyPagingItems, advertisements = emptyList, contentPadding = paddingValues, navigateVideo = onAction
)
/** One video of a paged grid: its cover; a tap opens the video by its id. */
@Composable
fun LazyGridItemScope.videoPaginationItemContent(item: Any?, navigateVideo: (videoId: String) -> Unit) =
    VideoCover(item = (item as BaseCreatorStandardList?)?.toVideoItem(), onClick = { navigateVideo(it.id) })

/**
 * One video of a paged list: its cover; a tap opens the video by its id. The [advertisements] go between the
 * videos of a grid by their index (VideoPaginationItemContent); a list item has no index, so it shows none.
 */
@Composable
fun LazyItemScope.VideoPaginationItem(item: Any?, advertisements: List<*>, navigateVideo: (videoId: String) -> Unit) =
    VideoCover(item = (item as BaseCreatorStandardList?)?.toVideoItem(), onClick = { navigateVideo(it.id) })
