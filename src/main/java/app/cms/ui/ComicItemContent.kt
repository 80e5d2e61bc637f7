/*
 * Draws one comic at a caller-chosen width inside a horizontally scrolling row. Clicks go through
 * a handler built from the navigation actions, and the stored title is forwarded to every cover.
 */
package app.cms.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.comic.CollectionItem
import app.flow.ConsumerAdapter as ComicClickHandler
import app.discover.navigation.NavGraphActions
import app.ui.comic.ComicCover

/**
 * Comic cover of the given width inside a horizontally scrollable row.
 */
class ComicItemContent(
    private val title: String?,
    private val onComicClick: NavGraphActions,
) : @Composable (Dp, CollectionItem) -> Unit {
    @Composable
    override fun invoke(
        width: Dp,
        comic: CollectionItem,
    ) {
        val modifier = Modifier.width(width)
        // Keying remember on onComicClick keeps the handler across recompositions and rebuilds it
        // only when a different navigation object arrives.
        val onComicClick0 = remember(onComicClick) { ComicClickHandler(onComicClick, 12) }
        // The positional null and false are passed through unchanged, and the width-constrained
        // modifier sizes the cover.
        ComicCover(
            modifier, null, comic, title, false, onComicClick0,
        )
    }
}
