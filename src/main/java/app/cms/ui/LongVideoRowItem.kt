/*
 * Draws one long-video cover at a width the caller gives, with no style provider, and sends taps
 * to navigate tagged cms_click.
 */
package app.cms.ui

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.VideoItem
import app.video.ui.VideoCover

internal class LongVideoRowItem(private val navigate: (VideoItem)->Unit) {
    @Composable operator fun invoke(
        width: Dp,
        video: VideoItem,
    ){
        VideoCover(
            modifier = Modifier.width(width),
            item = video,
            styleProvider = null,
            position = "cms_click",
            onClick = navigate
        )
    }
}
