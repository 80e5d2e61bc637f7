/*
 * Builds a pager page that draws a full-width video cover, whose width and decorations are derived
 * from the pager state and page index. Clicks are reported with the "cms_click" action string.
 */
package app.cms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.DevelopCardSection
import app.model.VideoItem
import app.video.ui.VideoCover

/**
 * Each call returns a fresh lambda that captures onCoverClick, and the pager supplies the state,
 * page index and video when it draws a page.
 */
fun PortraitCoverLambda(onCoverClick: (VideoItem) -> Unit): @Composable (PagerState, PageIndex, VideoItem) -> Unit { return { pagerState, pageIndex, video ->
    VideoCover(
        modifier = Modifier.fillMaxWidth()
            .headerWidthModifier(pagerState, pageIndex, DevelopCardSection.offset(39.dp)),
        decorationsModifier = Modifier.headerDecorationsModifier(
            pagerState,
            pageIndex
        ),
        video = video,
        updatePlayerActions = "cms_click",
        onVideoClick = onCoverClick
    )
} }
