package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.calreria.ClickActionHandler
import app.ui.component.ComicList
import app.video.ui.CoverOrientation

internal fun LazyListScope.addLongVideoSection(
    modifier: Modifier,
    orientation: CoverOrientation,
    itemWidthMode: ItemWidthMode,
    videos: ComicList,
    onClick: ClickActionHandler,
) {
    // An empty list adds no lazy item, so LongVideoSectionContent never receives one.
    if (videos.isEmpty()) return

    // The whole section is a single lazy item, not one item per video.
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
