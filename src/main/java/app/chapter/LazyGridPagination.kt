/*
 * Displays a paged list as a lazy vertical grid, with an error message, a centred progress
 * indicator and an animated empty state around it. Load state, the progress flag and the grid flag
 * come from derived states built from lazyPagingItems, so each reader recomposes only when its
 * computed value changes. An error in the load state is reported alongside the grid rather than
 * replacing it. When adConfig is given, banners are collected from the view model and handed, with
 * the items and itemContent, to PagedGridContent to build the grid cells.
 */
package app.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.convert.ConvertViewModel
import app.ui.component.ThrowableFailure
import app.ui.component.DepositMessage
import app.theme3.LocalVideoColors
import app.ads.AdConfig
import app.common.EmptyList
import app.common.ErrorMessage
import app.common.findApiError
import app.loading.FloatClamp
import org.koin.androidx.compose.koinViewModel

@Composable
fun LazyGridPaginationContent(
    modifier: Modifier,
    listState: LazyGridState = rememberLazyGridState(),
    gridCells: GridCells,
    lazyPagingItems: LazyPagingItems<Any>,
    adConfig: AdConfig?,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    itemContent: @Composable (LazyGridItemScope.(index: Int) -> Unit)
) {

    // Keyed on lazyPagingItems, so a different instance passed in a later recomposition is
    // observed by these derived states.
    val loadState = remember(lazyPagingItems) {
        // Reading value here makes this composable recompose whenever the derived load state
        // changes, not on every paging update.
        derivedStateOf(LoadStateProvider(lazyPagingItems))
    }.value
    val showProgressBar by remember(lazyPagingItems) {
        derivedStateOf(ErrorStateCheck(lazyPagingItems))
    }
    // This branch does not return, so the Box below is still composed after the error message.
    if (loadState is LoadState.Error) {
        val errorMessage = findApiError(loadState.error)
        // A message found by findApiError is shown as a DepositMessage; otherwise the raw
        // throwable is shown with DefaultErrorAction.
        val failure = if (errorMessage != null) {
            DepositMessage(errorMessage)
        } else {
            ThrowableFailure(loadState.error, DefaultErrorAction)
        }
        ErrorMessage(failure)
    }
    Box(
        modifier, contentAlignment = Alignment.TopStart
    ) {
        // Box stacks its children in order, so the indicator is drawn beneath the grid composed
        // after it.
        if (showProgressBar) {
            FloatClamp(
                Modifier.align(Alignment.Center)
            )
        }

        val showGrid by remember(lazyPagingItems) {
            derivedStateOf(PagingNotEmptyCheck(lazyPagingItems))
        }
        if (showGrid) {
            // Banners stay EmptyList without adConfig; with one, EmptyList is the initial value
            // until the flow first emits.
            var videoBanners = EmptyList
            if (adConfig != null) {
                // The view model is only resolved when adConfig is non-null.
                val viewModel = koinViewModel<ConvertViewModel>()
                videoBanners = viewModel.bannerProvider.bannersFor(adConfig)
                    .collectAsState(initial = videoBanners)
                    .value
            }
            LazyVerticalGrid(
                modifier = LocalVideoColors.current.contentModifier, columns = gridCells,
                reverseLayout = false,
                state = listState,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                content = PagedGridContent(
                    lazyPagingItems = lazyPagingItems,
                    videoBanners = videoBanners,
                    itemContent
                )
            )
        } else {
            // Empty state: loading finished, no more pages and no items
            AnimatedVisibility(
                visible = lazyPagingItems.loadState.source.refresh is LoadState.NotLoading && lazyPagingItems.loadState.append.endOfPaginationReached && lazyPagingItems.itemCount < 1,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut(),
                content = GetStationInfoContinuation.emptyContent
            )
        }
    }
}
