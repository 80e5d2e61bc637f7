/*
 * Draws one video cover at a given width, with no style provider, the position tag "cms_click",
 * and the click handler stored in the instance.
 */
package app.cms.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.calreria.ClickActionHandler
import app.model.VideoItem
import app.video.ui.VideoCover

internal class LongVideoItemComposable(
    private val onClick: ClickActionHandler,
) {
    @Composable
    operator fun invoke(width: Dp, item: VideoItem) {
        VideoCover(
            item = item,
            modifier = Modifier.width(width),
            styleProvider = null,
            position = "cms_click",
            onClick = onClick,
        )
    }
}
