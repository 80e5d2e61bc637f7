/*
 * Adds a long-video row to a lazy list. The extension function skips an empty list; otherwise it
 * emits one list item holding the row composable. That composable provides a cover style for the
 * chosen orientation and lays the covers out in a sideways-scrolling row, padded by the theme's
 * content padding.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.ui.component.ComicList
import app.video.ui.CoverOrientation
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.model.VideoItem
import app.theme.CmsThemeLocals
import app.video.ui.ProvideVideoCoverStyle

/**
 * Adds the section as a single lazy-list item, so the whole row scrolls vertically as one unit
 * with the rest of the page.
 */
internal fun LazyListScope.addLongVideoSection(
    modifier: Modifier,
    orientation: CoverOrientation,
    itemWidthMode: ItemWidthMode,
    videos: ComicList,
    onClick: ClickActionHandler,
) {
    // An empty list adds no item at all, so the lazy list gets no blank entry for this section.
    if (videos.isEmpty()) return

    item {
        LongVideoSectionContent(
            modifier = modifier,
            orientation = orientation,
            itemWidthMode = itemWidthMode,
            videos = videos,
            onClick = onClick,
        )
    }
}

/**
 * A long-video row: covers in [orientation], [itemWidthMode] of them and a half in view, scrolling
 * sideways inside the theme's content padding; a cover click goes to [onClick].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LongVideoSectionContent(
    modifier: Modifier,
    orientation: CoverOrientation,
    itemWidthMode: ItemWidthMode,
    videos: ComicList,
    onClick: ClickActionHandler,
) = ProvideVideoCoverStyle(orientation) {
    // The list is cast unchecked to List<VideoItem>. Each cover is drawn by a new
    // LongVideoItemComposable bound to onClick, at the width the layout computes.
    CmsContentLayout.LayoutHorizontalScrollableItemsAndOneHalf(
        modifier.padding(CmsThemeLocals.localThemeData.current.contentPadding),
        itemWidthMode,
        videos as List<VideoItem>,
    ) { width, video -> LongVideoItemComposable(onClick)(width, video) }
}
