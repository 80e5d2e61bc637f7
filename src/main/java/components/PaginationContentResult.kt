package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem

/** A grid of paged videos: each loaded item, inside [itemModifier], drawn by [itemContent] with its index. */
@Composable
fun PaginationContentResult(
    modifier: Modifier,
    itemModifier: Modifier,
    span: GridCells,
    verticalArrangement: Arrangement.Vertical,
    gridHorizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    items: LazyPagingItems<MediaItem>,
    itemContent: @Composable LazyGridItemScope.(MediaItem, Int) -> Unit,
) {
    LazyVerticalGrid(span, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, horizontalArrangement = gridHorizontalArrangement) {
        items(items.itemCount) { index ->
            // Null while the item's page is still loading; reading it asks for that page.
            val item = items[index]
            if (item != null) Box(itemModifier) { itemContent(item, index) }
        }
    }
}
