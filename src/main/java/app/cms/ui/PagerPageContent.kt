/*
 * Draws one pager page as a video cover that scales with the pager's scroll position. The page
 * transform comes from a graphics layer built from the pager state, the page index and two fixed
 * factors, and clicks go to the supplied handler.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.calreria.ClickActionHandler
import app.model.VideoItem
import app.video.ui.VideoCover

/**
 * Content of one page of a horizontal pager of video covers.
 */
internal class PagerPageContent(val onVideoClick: ClickActionHandler) :
    @Composable (PagerState, PageIndex, VideoItem) -> Unit {
    @Composable
    override fun invoke(pagerState: PagerState, page: PageIndex, pageItem: VideoItem) {
        // Because graphicsLayer comes first, its transform also applies to the 4dp horizontal
        // padding, and fillMaxWidth sizes the cover within that padding.
        val modifier = Modifier.graphicsLayer(PagerPageScaleLayer(pagerState, page, 0.85f, 0.8f)).padding(horizontal = 4.dp).fillMaxWidth()

        // Each click is reported with the "cms_click" tag together with the handler.
        VideoCover(modifier,null,pageItem,null,"cms_click",onVideoClick)
    }
}
