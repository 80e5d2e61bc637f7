/*
 * Draws one cover from a plain list in a lazy grid cell, converting the MediaItem at index for
 * VideoCover and passing clicks on to onItemClick.
 */
package app.filter.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.MediaItem
import app.model.toVideoItem
import app.calreria.ClickActionHandler
import app.video.ui.VideoCover

class VideoGridItem(
    private val items: List<*>,
    private val onItemClick: ClickActionHandler,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Unlike the paged variant, this cast is to a non-null type, so a null element or one of
        // another type makes it throw.
        val mediaItem = items[index] as MediaItem
        VideoCover(
            Modifier.padding(4.dp).fillMaxWidth(),
            item = mediaItem.toVideoItem(),
            styleProvider = null,
            onClick = onItemClick,
        )
    }
}
