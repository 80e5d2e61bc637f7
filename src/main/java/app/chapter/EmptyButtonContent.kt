package app.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ads.AdConfig
import app.video.ui.LazyGridPaginationContent

/**
 * A paged grid with [section]'s ads (LazyGridPaginationContent) drawing each loaded item with
 * [itemContent]; a null [state] gives the grid a remembered one.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> EmptyButtonContent(
    modifier: Modifier,
    state: LazyGridState?,
    section: AdConfig?,
    pagingItems: LazyPagingItems<T>,
    cells: GridCells,
    horizontalSpace: Arrangement.Horizontal,
    verticalSpace: Arrangement.Vertical,
    contentPadding: PaddingValues,
    itemContent: @Composable LazyGridItemScope.(T) -> Unit,
) = LazyGridPaginationContent(
    modifier,
    state = state ?: rememberLazyGridState(),
    cells = cells,
    lazyPagingItems = pagingItems,
    adConfig = section,
    contentPadding = contentPadding,
    horizontalArrangement = horizontalSpace,
    verticalArrangement = verticalSpace,
) { item -> if (item != null) itemContent(item as T) }
