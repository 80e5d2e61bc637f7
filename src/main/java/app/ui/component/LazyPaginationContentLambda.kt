/*
 * Captures a full argument set for renderPaginatedList and renders it when invoked. Unlike the
 * top-level LazyPaginationContent wrapper, it keeps the row index for itemContent and supplies
 * both arrangements itself.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

class LazyPaginationContentLambda<T : Any>(
    val modifier: Modifier,
    val listState: LazyListState,
    val lazyPagingItems: LazyPagingItems<T>,
    val contentPadding: PaddingValues,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val itemContent: @Composable LazyItemScope.(Int, T?) -> Unit,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Both arrangements are passed explicitly, so the 8.dp spacing defaults of
        // renderPaginatedList never apply here. Rows still get their index and a possibly null
        // item.
        LazyPaginationContent.renderPaginatedList(
            modifier = modifier,
            listState = listState,
            lazyPagingItems = lazyPagingItems,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            itemContent = itemContent
        )
    }
}
