/*
 * Supplies lazy-list helpers for the small-videos section. Three extensions add flat video items,
 * a single row item or grouped rows, and two functions pick a row's modifier from the section's
 * edges. The choice starts in selectionModifier, which may hand over to borderModifier, and ends
 * at one of the palette's top, middle, bottom or single modifiers.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.drawable.SectionResult as CmsSection
import kotlinx.collections.immutable.ImmutableList
import app.model.VideoItem
import app.theme3.VideoColors

// Picks the row modifier by the row's position and by what the section shows around it.
fun selectionModifier(
    modifier: Modifier,
    palette: VideoColors,
    selection: CmsSection,
    isSelected: Boolean,
    isFocused: Boolean,
): Modifier {
    return modifier.then(
        when {
            // When both flags are set, the shape depends only on whether the section has content
            // above and below, which borderModifier decides.
            isSelected && isFocused ->
                borderModifier(modifier, palette, selection)

            // When only selected, the row gets the middle modifier if content sits above and the
            // top modifier otherwise.
            isSelected -> when {
                selection.hasContentAbove() -> palette.middleModifier
                else -> palette.topModifier
            }

            // When only focused, the same logic applies to the lower edge: middle if content sits
            // below, otherwise bottom. If neither flag is set, the row falls back to the middle
            // modifier.
            isFocused -> when {
                selection.hasContentBelow() -> palette.middleModifier
                else -> palette.bottomModifier
            }

            else -> palette.middleModifier
        },
    )
}

fun LazyListScope.videoItems(
    itemModifier: Modifier,
    listData: ImmutableList<VideoItem>,
    onJumpHandler: ClickActionHandler,
) {
    // key is null, so items are identified by their position. The content type and item content
    // come from the same two classes that videoListItems uses, but with different trailing
    // integers.
    items(
        count = listData.size,
        key = null,
        contentType = ListItemSelector(listData, 1),
        itemContent = CmsItemsLambda(
            listData,
            itemModifier,
            onJumpHandler,
            0,
        ),
    )
}

fun LazyListScope.videoRowItem(
    lazyRowModifier: Modifier,
    rowItem: ImmutableList<VideoItem>,
    rowIndex: Int,
    onJumpHandler: ClickActionHandler,
) {
    // Adds the whole row as a single lazy item with no key and no content type. The row's
    // modifier, index and videos are handed to PortraitVideosLazyItem as its content.
    item(
        key = null,
        contentType = null,
        content = PortraitVideosLazyItem(
            lazyRowModifier,
            rowIndex,
            rowItem,
            onJumpHandler,
        ),
    )
}

fun LazyListScope.videoListItems(
    itemModifier: Modifier,
    listData: List<List<VideoItem>>,
    onJumpHandler: ClickActionHandler,
) {
    // There is one lazy item per inner list, so listData.size is the number of groups, not the
    // number of videos.
    items(
        count = listData.size,
        key = null,
        contentType = ListItemSelector(listData, 2),
        itemContent = CmsItemsLambda(
            listData,
            itemModifier,
            onJumpHandler,
            1,
        ),
    )
}

fun borderModifier(
    modifier: Modifier,
    palette: VideoColors,
    selection: CmsSection,
): Modifier {
    return modifier.then(
        when {
            // The two edge checks give four outcomes. Content both above and below gives middle,
            // only above gives bottom, only below gives top, and neither gives single.
            selection.hasContentAbove() -> when {
                selection.hasContentBelow() -> palette.middleModifier
                else -> palette.bottomModifier
            }

            else -> when {
                selection.hasContentBelow() -> palette.topModifier
                else -> palette.singleModifier
            }
        },
    )
}
