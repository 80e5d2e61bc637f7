/*
 * Renders comics as a horizontally scrolling row of 108dp covers inside a lazy list item.
 * HorizontalComicsRow reads a value from the Koin-provided ChannelViewModel's visibleFlow and the
 * theme's content padding. It then passes the comics, that value and the click actions to
 * addComicItems, which emits one lazy item per comic.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channel.ChannelViewModel
import app.comic.CollectionItem
import app.flow.ConsumerAdapter
import app.flow.ItemKeyFunction
import app.theme.CmsThemeLocals
import app.ui.comic.ComicCover
import app.ui.component.ComicList
import app.discover.navigation.NavGraphActions
import org.koin.androidx.compose.koinViewModel

@Composable
fun LazyItemScope.HorizontalComicsRow(
    modifier: Modifier,
    comics: ComicList,
    onComicClick: NavGraphActions
) {
    // Starts as null and follows the flow only while the lifecycle is at least started, so covers
    // get a null siteId until the first emission.
    val userId by koinViewModel<ChannelViewModel>().visibleFlow
        .collectAsStateWithLifecycle(null)
    // The theme padding goes outside the LazyRow, while the fixed PaddingValues below pad the
    // scrolling content inside it.
    val contentPadding = CmsThemeLocals.localThemeData.current.contentPadding
    LazyRow(
        modifier = modifier.padding(contentPadding),
        contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 8.dp)
    ) {
        // Inside the LazyRow's list scope, so the cells scroll horizontally and are composed
        // lazily.
        addComicItems(comics, userId, onComicClick)
    }
}

/**
 * The row's cells: each of [comics] (CollectionItems) as a 108dp cover with [siteId] as its cover
 * key; a click hands the comic's id to [onComicClick].
 */
fun LazyListScope.addComicItems(comics: List<Any?>, siteId: String?, onComicClick: (Any?) -> Unit) =
    items(comics.size, contentType = ItemKeyFunction(comics, 27)) { index ->
        val onClick = remember(onComicClick) { ConsumerAdapter(onComicClick, 11) }
        // The list is typed List<Any?>, so any element that is not a CollectionItem fails this
        // cast with a ClassCastException. The adapter is remembered per onComicClick, so a new one
        // is built only when that callback changes.
        ComicCover(Modifier.width(108.dp), null, comics[index] as CollectionItem, siteId, false, onClick)
    }
