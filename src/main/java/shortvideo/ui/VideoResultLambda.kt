/*
 * Renders a paged grid of video covers for the short-video list. Items from pagingItems fill two
 * fixed columns with 8 dp gaps in both directions, take their padding from the current short-video
 * list theme, and use the SectionMore ad configuration. Each cover shows its item converted with
 * toVideoItem. Its clicks go to a VideoActionLambda of kind 19, which also receives pagingItems,
 * actions and onVideoClick.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem
import app.model.toVideoItem
import app.chapter.VideoActionLambda
import app.ads.AdConfig
import app.shortvideo.theme.LocalShortVideoListScreenThemeData
import app.video.ui.LazyGridPaginationContent
import app.video.ui.VideoCover

class VideoResultLambda(
    val pagingItems: LazyPagingItems<MediaItem>,
    val actions: ShortVideosViewModel,
    val onVideoClick: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // This is read on every composition, so a change in the provided theme data updates the
        // padding.
        val listContentPadding = LocalShortVideoListScreenThemeData.current.listContentPadding
        LazyGridPaginationContent(
            modifier = Modifier.fillMaxSize(),
            cells = GridCells.Fixed(2), // 2 columns for video grid
            lazyPagingItems = pagingItems,
            adConfig = AdConfig.SectionMore,
            contentPadding = listContentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) { video ->
            val click = VideoActionLambda(pagingItems, actions, onVideoClick, 19)
            VideoCover(
                modifier = Modifier.fillMaxWidth(),
                 item = (video as MediaItem).toVideoItem(),
                 styleProvider = null,
                 onClick = { click(it) },
            )
        }
    }
}
