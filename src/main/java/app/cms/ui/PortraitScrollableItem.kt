/*
 * Draws one video cover at a caller-chosen width, passing the label cms_click and no style
 * provider.
 */
package app.cms.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calreria.ClickActionHandler
import app.model.VideoItem
import app.video.ui.VideoCover

class PortraitScrollableItem(
    private val width: Dp,
    private val cover: VideoItem,
    private val onClick: ClickActionHandler,
) {
    @Composable
    operator fun invoke() {
        // Padding comes before width, so the cover keeps the full given width and the 8.dp gap is
        // added outside it.
        VideoCover(
            modifier = Modifier
                .padding(end = 8.dp)
                .width(width),
            item = cover,
            styleProvider = null,
            position = "cms_click",
            onClick = onClick,
        )
    }
}
