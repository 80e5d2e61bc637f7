package app.ui.comic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.comic.CollectionItem
import app.comic2.PageViewModel
import app.locals.LocalAvatarStyle
import app.smile.AvatarImage
import comic.model.ComicRef

/**
 * A paged grid of comics, three a row: each cover with its title under it. A tap hands the comic's [ComicRef]
 * to [onItemClick]. [currentRoute] is the route of the list screen that shows the grid.
 */
@Composable
fun ComicList(
    modifier: Modifier,
    items: LazyPagingItems<CollectionItem>,
    currentRoute: String,
    contentPadding: PaddingValues,
    onItemClick: (Any?) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(items.itemCount) { index ->
            val comic = items[index] ?: return@items
            Column(Modifier.clickable { onItemClick(ComicRef(comic.id)) }) {
                val cover = comic.logoPath.collectAsState(null).value
                AvatarImage(Modifier.fillMaxWidth().aspectRatio(3f / 4f), imageUrl = cover as String?)
                Text(comic.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** The comic list screen's grid: the view model's comics with the list style's padding. */
@Composable
fun ComicList(viewModel: PageViewModel, callback: (Any?) -> Unit, modifier: Modifier) =
    ComicList(modifier, viewModel.comics.collectAsLazyPagingItems(), "", LocalAvatarStyle.current.contentPadding, callback)
