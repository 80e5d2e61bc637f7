package comic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.comic.CollectionItem
import app.ui.comic.ComicCover

/** A paged grid of comics: each loaded comic's cover (ComicCover, tagged [pageTitle]); a click hands the comic to [onItemClick]. */
@Composable
fun PaginationContent(
    modifier: Modifier,
    items: LazyPagingItems<CollectionItem>,
    pageTitle: String?,
    span: GridCells,
    verticalArrangement: Arrangement.Vertical,
    gridHorizontalArrangement: Arrangement.Horizontal,
    contentPadding: PaddingValues,
    onItemClick: (Any?) -> Unit,
) {
    LazyVerticalGrid(span, modifier, contentPadding = contentPadding, verticalArrangement = verticalArrangement, horizontalArrangement = gridHorizontalArrangement) {
        items(items.itemCount) { index ->
            // Null while the item's page is still loading; reading it asks for that page.
            val comic = items[index]
            if (comic != null) ComicCover(Modifier, null, comic, pageTitle, false, onItemClick)
        }
    }
}
