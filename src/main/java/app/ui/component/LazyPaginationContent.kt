/*
 * Renders a Paging list in Compose, driven entirely by the LazyPagingItems load state read on each
 * composition. A refresh failure is reported through HandleFailure, a refresh in progress shows a
 * centred indicator, loaded items go into a LazyColumn, and a finished load with nothing in it
 * fades in an empty state. renderPaginatedList does all the work; the top-level
 * LazyPaginationContent only adapts row content that needs the item alone. Scroll position belongs
 * to the caller's LazyListState.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.common.HandleFailure
import app.common.asApiError
import app.common.asValidationError
import y.FloatClamp

abstract class LazyPaginationContent {
    companion object renderPaginatedList {
        @JvmStatic
        @Composable
        fun <T : Any> renderPaginatedList(
            modifier: Modifier,
            listState: LazyListState,
            lazyPagingItems: LazyPagingItems<T>,
            contentPadding: PaddingValues,
            horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
            itemContent: @Composable LazyItemScope.(Int, T?) -> Unit
        ) {
            // Read once per composition; any change to the load state triggers recomposition, so
            // the branches below track it.
            val loadState = lazyPagingItems.loadState
            val refresh = loadState.refresh
            val isLoading = refresh is LoadState.Loading
            // A refresh error is mapped to one failure, checked in order: the service's notice
            // (asApiError) first, then a refusal of the request's values (asValidationError) as a
            // toast; otherwise a ThrowableFailure with a no-op retry. It always goes to HandleFailure.
            if (refresh is LoadState.Error) {
                // The mapping runs on every composition while refresh stays an Error. For example,
                // an exception that is neither an API nor a validation error becomes
                // ThrowableFailure with an empty retry lambda.
                val apiErrorException = asApiError(refresh.error)
                val throwable = refresh.error
                val validationException = asValidationError(throwable)
                HandleFailure(
                    if (apiErrorException != null) ApiErrorFailure(apiErrorException) else if (validationException != null) ToastError(
                        throwable,
                        // no retry: the request's values were refused
                    ) else ThrowableFailure(throwable) {}
                )
            }
            // Later Box children draw above earlier ones, so when a refresh runs while items
            // exist, the list is drawn over the indicator.
            Box(modifier = modifier) {
                if (isLoading) {
                    FloatClamp.LoadingIndicator(Modifier.align(Alignment.Center))
                }
                // With no items the LazyColumn is left out entirely, so listState has nothing to
                // scroll until the first item arrives.
                if (lazyPagingItems.itemCount > 0) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = contentPadding,
                        verticalArrangement = verticalArrangement
                    ) {
                        // Reading through lazyPagingItems[index] lets Paging see which positions
                        // are shown and load more pages. The item is null for a placeholder.
                        items(lazyPagingItems.itemCount) { index ->
                            itemContent(index, lazyPagingItems[index])
                        }
                    }
                } else {
                    // Shown once the source has finished loading and no items were returned
                    AnimatedVisibility(
                        visible = lazyPagingItems.loadState.source.refresh is LoadState.NotLoading &&
                            lazyPagingItems.loadState.append.endOfPaginationReached &&
                            lazyPagingItems.itemCount < 1,
                        modifier = Modifier.align(Alignment.Center),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // The same empty view that AnimatedPaginationLoadingContent draws.
                        EmptyState(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/** [LazyPaginationContent.renderPaginatedList] with [content] drawing each row from its item alone. */
@Composable
fun <T : Any> LazyPaginationContent(
    modifier: Modifier,
    listState: LazyListState,
    lazyPagingItems: LazyPagingItems<T>,
    contentPadding: PaddingValues,
    content: @Composable LazyItemScope.(T?) -> Unit,
) {
    // The index is dropped and no arrangements are passed, so the 8.dp spacing defaults apply.
    LazyPaginationContent.renderPaginatedList(modifier, listState, lazyPagingItems, contentPadding) { _, item -> content(item) }
}
