/*
 * Draws one paged video cover in a lazy grid cell, converting the MediaItem at index into the item
 * VideoCover shows and passing clicks on to onItemClick.
 */
package app.filter.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem
import app.model.toVideoItem
import app.calreria.ClickActionHandler
import app.video.ui.VideoCover

class PagedVideoItem(
    private val pagingItems: LazyPagingItems<*>,
    private val onItemClick: ClickActionHandler,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Reading LazyPagingItems by index also asks Paging to load near that index; a slot that
        // is not loaded yet returns null, which reaches VideoCover as a null item.
        val videoItem = pagingItems[index] as MediaItem?
        VideoCover(
            Modifier.padding(4.dp).fillMaxWidth(),
            item = videoItem?.toVideoItem(),
            styleProvider = null,
            onClick = onItemClick,
        )
    }
}
