/*
 * Shows a section title above a two-column grid of related videos, with 8 dp between the title and
 * the grid.
 */
package app.video.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calreria.ClickActionHandler
import app.video.ProducerListContent
import app.ui.tag.ChipStyleLocals.ChipStyleLocal
import app.ui.component.GridView
import app.ui.component.VideoNameText

@Composable
fun RelativeVideos(
    modifier: Modifier,
    title: String,
    relativeVideos: List<*>,
    onItemClick: ClickActionHandler
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        VideoNameText(
            name = title,
            shouldRunAsync = false
        )
        // The grid padding is read from the chip style that an ancestor provides through the
        // composition local, not from a parameter.
        val style = ChipStyleLocal.current
        GridView(
            Modifier.padding(style.relativeVideosContentPadding),
            2,
            items = relativeVideos,
            content = ProducerListContent(onItemClick, 2)
        )
    }
}
