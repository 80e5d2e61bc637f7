/*
 * Shows a horizontal set of portrait video covers with white, centered titles, layered over the
 * cover style already in effect.
 */
package app.cms.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.video.ui.CoverOrientation
import app.video.ui.LocalVideoCoverStyle
import app.video.ui.ProvideVideoCoverStyle
import app.model.VideoItem

@Composable
fun CMSPortraitHorizontalCover(
    modifier: Modifier,
    videos: List<VideoItem>,
    onClick: (VideoItem)->Unit
) {
    // The enclosing title style is kept but forced to white text. If there is none, white body1 is
    // used.
    val ct = LocalVideoCoverStyle.current
    ProvideVideoCoverStyle(
        orientation = CoverOrientation.Portrait,
        titleStyle = ct.titleStyle?.copy(color = Color.White)
            ?: MaterialTheme.typography.body1.copy(color = Color.White),
        titleAlign = TextAlign.Center
    ) {
        // The content object is built with the modifier, videos and click handler, then invoked
        // inside the new style scope.
        PortraitHorizontalCoverContent(modifier= modifier,
            videos, onClick)()
    }
}
