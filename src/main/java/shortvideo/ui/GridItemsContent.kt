/*
 * Renders one short-video grid cell for a position in a paged list, turning the paged item into a
 * chapter model and giving it a click handler built from the item, view state, list and callback.
 */
package shortvideo.ui

import app.video.Action
import action.ClickAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.novel.net.toChapterModel
import app.model.MediaItem
import app.video.ui.ShortVideoCell

@Composable
private fun LazyGridItemScope.GridItemsContent(
    lazyPagingItems: LazyPagingItems<MediaItem>,
    state: ShortVideoViewState,
    onAction: (Action) -> Unit,
    index: Int,
) {
    // Indexing LazyPagingItems can trigger loading of nearby pages and yields null for unloaded
    // placeholders; the null is passed on unchanged.
    val item = lazyPagingItems[index]?.toChapterModel()

    // Background comes before padding, so the 1dp inset shows black; 9f / 16f makes each cell
    // portrait, height 16/9 of width.
    ShortVideoCell(
        modifier = Modifier
            .background(Color.Black)
            .padding(1.dp)
            .fillMaxWidth()
            .aspectRatio(9f / 16f),
        item,
        ClickAction(item, state, lazyPagingItems, onAction)
    )
}
