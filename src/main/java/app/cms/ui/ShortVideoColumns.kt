/*
 * Fills a row with columnCount equal-weight slots separated by 8dp gaps. Each slot that has a
 * video shows its cover, and the rest stay empty. Clicks go through
 * ChannelViewModel.onShortVideoClick together with the comics and the navigation actions.
 */
package app.cms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.ChannelViewModel
import app.model.VideoItem
import app.video.ui.VideoCover
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList
import org.koin.androidx.compose.koinViewModel

@Composable
fun RowScope.ShortVideoColumns(
    columnCount: Int,
    videos: List<VideoItem>,
    comics: ComicList,
    onVideoClick: NavGraphActions
) {
    val viewModel = koinViewModel<ChannelViewModel>()
    // With columnCount 3 and 2 videos, this gives cover, gap, cover, gap, empty slot. Videos
    // beyond columnCount are not shown.
    for (idx in 0 until columnCount) {
        if (idx < videos.size) {
            val v = videos[idx]
            VideoCover(
                modifier = Modifier.weight(1f),
                video = v,
                updatePlayerActions = "cms_click",
                onVideoClick = { viewModel.onShortVideoClick(v, comics, onVideoClick) }
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        // There is no gap after the last slot, so columnCount slots get columnCount minus one
        // gaps.
        if (idx < columnCount - 1) Spacer(Modifier.width(8.dp))
    }
}
