/*
 * Draws one short-video cover at the width the row computed, tagged "cms_click", with a click
 * handler built from the channel view model, the video, its list and the navigation actions.
 */
package app.cms.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.width
import app.channel.ChannelViewModel
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList
import app.video.ui.VideoCover
import app.model.VideoItem

internal class ShortVideoItemContent(
    private val context: ChannelViewModel,
    private val videoList: ComicList,
    private val clicks: NavGraphActions
) {
    @Composable
    operator fun invoke(width: Dp, video: VideoItem) {
        val adjusted = Modifier.width(width)
        VideoCover(adjusted, video = video, tag = "cms_click", onClick = RequestSubmitHandler(
            context,
            video,
            videoList,
            clicks,
            1
        ))
    }
}
