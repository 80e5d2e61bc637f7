/*
 * Adds a single lazy-list item that shows a portrait horizontal pager of videos under a cover
 * style adjusted for it.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.model.VideoItem as VideoData
import app.calreria.ClickActionHandler
import app.video.ui.CoverOrientation
import app.video.ui.ProvideVideoCoverStyle
import app.video.ui.VideoCoverStyleLocal

fun LazyListScope.addPortraitHorizontalPager(
    modifier: Modifier,
    items: List<VideoData>,
    clickActionHandler: ClickActionHandler,
) {
    item {
        val videoCoverStyle = VideoCoverStyleLocal.current
        // Keeps the inherited title style, or body1 when none is set, and only overrides its color
        // to white; centered alignment and portrait orientation are provided to the pager below.
        ProvideVideoCoverStyle(
            titleStyle = (videoCoverStyle.titleStyle ?: MaterialTheme.typography.body1).copy(color = Color.White),
            titleAlign = TextAlign.Center,
            orientation = CoverOrientation.Portrait,
        ) {
            PortraitHorizontalPager(modifier, items, clickActionHandler)
        }
    }
}
