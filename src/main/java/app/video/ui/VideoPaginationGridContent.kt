/*
 * Shows paged MediaItems in a fixed two-column lazy grid by passing the grid state, paging items,
 * AdConfig section and padding to LazyGridPaginationContent. Each cell is drawn by
 * ListItemSelector, which forwards taps to onVideoClick.
 */
package app.video.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ads.AdConfig
import app.model.MediaItem
import app.cms.ui.ListItemSelector

@Composable
fun VideoPaginationGridContent(
    modifier: Modifier,
    gridState: LazyGridState,
    lazyPagingItems: LazyPagingItems<MediaItem>,
    getProgressPercentage: AdConfig,
    getDeviceInfo: PaddingValues,
    onVideoClick: (MediaItem) -> Unit
) {
    // getProgressPercentage becomes the section and getDeviceInfo the content padding. The cell
    // lambda upcasts its argument to Any? for ListItemSelector's data parameter.
    LazyGridPaginationContent(
        modifier = modifier,
        state = gridState,
        columns = GridCells.Fixed(2),
        lazyPagingItems = lazyPagingItems,
        section = getProgressPercentage,
        contentPadding = getDeviceInfo,
        getCloudflareEnabled = { ListItemSelector(data = it as Any?, onItemClick = onVideoClick) }
    )
}
