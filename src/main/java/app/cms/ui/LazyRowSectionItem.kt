/*
 * Builds the item lambda a lazy list calls with a row index; it renders that row only after the
 * Koin-provided ChannelViewModel's visibleFlow emits a non-null value. It lays out exactly
 * itemCount slots of equal weight, and the value of variant decides whether each slot is a comic
 * card or a novel card. A click wraps the tapped item's id and casts it to T, so the caller's
 * onItemClick gets the wrapper and not the list element.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.ActionValue
import app.actions.ChapterInfo
import app.channel.ChannelViewModel
import app.chapter.NovelCoverCard
import app.comic.CollectionItem
import comic.model.ComicRef
import app.theme.CmsThemeLocals
import app.ui.comic.ComicCard
import org.koin.androidx.compose.koinViewModel

/**
 * Row content for a lazy list whose entries are pre-chunked rows of [itemCount] cells;
 * missing cells are filled with weighted spacers. A tapped cell hands [onItemClick] its id as the
 * comic and novel routes take it (ComicRef, ActionValue).
 */
fun <T> lazyRowSectionItem(
    items: List<List<T>>,
    modifier: Modifier,
    itemCount: Int,
    onItemClick: (T) -> Unit,
    variant: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val rowItems = items[index]
    val viewModel: ChannelViewModel = koinViewModel()
    val visible = viewModel.visibleFlow.collectAsStateWithLifecycle(initialValue = null).value
    if (visible != null) {
        // The row is skipped while visibleFlow is still null; the emitted value is passed to every
        // card as siteId.
        Row(
            modifier = modifier.padding(CmsThemeLocals.localThemeData.current.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The loop runs over itemCount slots rather than rowItems.size, so a short last row
            // keeps the same cell widths. With itemCount 3 and two items, slots 0 and 1 are cards
            // and slot 2 is a weighted spacer, which keeps the cards aligned with the full rows
            // above.
            for (weightIndex in 0 until itemCount) {
                if (weightIndex < rowItems.size) {
                    // Variant 0 renders comic cards, and every other value renders novel cards, so
                    // the rows must hold the element type that matches.
                    when (variant) {
                        0 -> {
                            @Suppress("UNCHECKED_CAST")
                            val comic = rowItems[weightIndex] as CollectionItem
                            ComicCard(
                                modifier = Modifier.weight(1f),
                                comicInfo = comic,
                                siteId = visible,
                                onComicClick = { onItemClick(@Suppress("UNCHECKED_CAST") (ComicRef(comic.id) as T)) },
                            )
                        }
                        else -> {
                            @Suppress("UNCHECKED_CAST")
                            val novel = rowItems[weightIndex] as ChapterInfo
                            NovelCoverCard(
                                modifier = Modifier.weight(1f),
                                comicInfo = novel,
                                siteId = visible,
                                onComicClick = { onItemClick(@Suppress("UNCHECKED_CAST") (ActionValue(novel.id) as T)) },
                            )
                        }
                    }
                } else {
                    Spacer(Modifier.weight(1f))
                }
                // Gaps go only between slots. With itemCount 3 this gives two 8 dp gaps and none
                // after the last slot.
                if (weightIndex < itemCount - 1) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }
}
