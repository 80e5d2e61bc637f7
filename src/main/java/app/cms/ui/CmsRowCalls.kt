package app.cms.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.channel.ChannelViewModel
import app.chapter.VideoActionLambda
import app.discover.navigation.NavGraphActions
import app.model.VideoItem
import app.theme.CMSScreenThemeData
import app.ui.component.ComicList

/** CMSPortraitHorizontalCover over a row's items and click handler as the row holds them. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PortraitHorizontalCover(modifier: Modifier, videos: List<Any>, onClick: Function1<*, *>) =
    CMSPortraitHorizontalCover(modifier, videos as List<VideoItem>, onClick as (VideoItem) -> Unit)

/** The short-video section's backdrop and pager (shortVideoBackdrop) drawn in this box. */
@Suppress("UNCHECKED_CAST")
@Composable
fun BoxWithConstraintsScope.ShortVideoBackdrop(style: CMSScreenThemeData, videos: List<Any>, onVideoClick: (VideoItem) -> Unit) =
    shortVideoBackdrop(style, videos as List<VideoItem>, onVideoClick)(this)

/** Opens the short-video player on [video] with the row's [videos] queued (VideoActionLambda's case 3). */
fun ChannelViewModel.onShortVideoClick(video: VideoItem, videos: List<*>, navigate: NavGraphActions) {
    VideoActionLambda(this, videos, navigate)(video)
}

/** ShortVideoColumns in [rowScope], over a row's entries (VideoItems). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ShortVideoColumns(columnCount: Int, videos: List<Any>, rowScope: RowScope, comics: ComicList, onVideoClick: NavGraphActions) =
    with(rowScope) { ShortVideoColumns(columnCount, videos as List<VideoItem>, comics, onVideoClick) }
