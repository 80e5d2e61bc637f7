/*
 * Lays out an actor's other videos as a column: an emphasized section title on top, then a
 * horizontally scrolling row of video items, 8dp apart. Clicks on the title go to onAction. Each
 * row item is drawn by LazyRowContent and sends its clicks to onItemAction. The row's edge padding
 * comes from the current ChipStyleLocal.
 */
package app.video.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flow.ActionLambda
import app.ui.component.VideoNameText
import app.calreria.ClickActionHandler
import app.ui.tag.ChipStyleLocals
import model.Video

/**
 * 演员作品
 */
@Composable
fun ActorVideos(
    modifier: Modifier,
    videos: List<Video?>,
    onAction: () -> Any?,
    onItemAction: ClickActionHandler
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        VideoNameText.SectionTitle(
            modifier = Modifier.padding(end = 8.dp),
            text = "她的其他作品",
            enableEmphasis = true,
            onAction = onAction
        )
        LazyRow(
            contentPadding =
            ChipStyleLocals.ChipStyleLocal.current.actorVideosContentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // LazyRowContent is built here and applied directly to this row's LazyListScope, so
            // the list items are emitted inside the LazyRow.
            LazyRowContent(
                videos,
                onItemAction
            ).invoke(this)
        }
    }
}
