/*
 * Draws the short-video section: a cropped, translucent cover image, a dark tinted overlay, and an
 * endless horizontal pager of video covers on top. shortVideoBackdrop keeps the background Uri in
 * state. A LaunchedEffect watches the pager's settled page and sets that Uri to the matching
 * video's first portrait cover, which recomposes the image. The pager starts at listSize × 100 of
 * Int.MAX_VALUE / 4 pages, so the user can swipe back a hundred full cycles. ShortVideoPager maps
 * pages back onto videos from the same baseIndex. Clicks go through
 * ChannelViewModel.onShortVideoClick with the list from rememberComicList, which is rebuilt only
 * when videos changes.
 */
package app.cms.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.channel.ChannelViewModel
import app.model.Token
import app.model.VideoItem
import app.smile.AvatarImage
import app.theme.CMSScreenThemeData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.discover.navigation.NavGraphActions
import app.ui.component.ComicList
import app.video.ui.VideoCover
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel

/**
 * Backdrop and pager content for the short-video section. The background image follows the
 * page the pager settles on.
 */
fun shortVideoBackdrop(
    style: CMSScreenThemeData,
    videos: List<VideoItem>,
    onVideoClick: (VideoItem) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    var currentBackgroundUri by remember { mutableStateOf<Uri?>(null) }
    if (currentBackgroundUri != null) {
        // No image is drawn until the effect sets the first Uri. The overlay Box comes after the
        // image, so it is drawn on top and dims it.
        AvatarImage(
            model = currentBackgroundUri,
            modifier = Modifier
                .matchParentSize()
                .alpha(0.8f)
                .clip(style.sectionBackgroundShape),
            contentScale = ContentScale.Crop,
        )
    }
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color(0xB2121317), style.sectionBackgroundShape),
    )
    val comics = rememberComicList(videos)
    val listSize = comics.size
    val baseIndex = listSize * 100
    val pagerState = rememberPagerState(initialPage = baseIndex, pageCount = { Int.MAX_VALUE / 4 })
    val itemWidth = remember(maxWidth) { maxWidth * 0.2f }
    val channelViewModel: ChannelViewModel = koinViewModel()
    val siteId = videos.last().id
    LaunchedEffect(pagerState, Token(siteId), listSize, videos) {
        // The collector restarts whenever pagerState, siteId, listSize or videos change, and it
        // reacts to every new settled page rather than to pages passed mid-scroll.
        snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect { settledPage ->
            val index = settledPage.mod(listSize)
            // mod keeps the index non-negative. With five videos, baseIndex is 500, so a settled
            // page of 503 gives video 3 and page 498 gives video 3 as well.
            currentBackgroundUri = videos[index].portraitCover.first()
        }
    }
    val onSurfaceColor = Color.White
    ProvideCMSShortVideoStyle(titleColor = onSurfaceColor) {
        // baseIndex is a multiple of listSize, so the pager's (page - baseIndex).mod(listSize) and
        // the effect's settledPage.mod(listSize) pick the same video for a page. The background
        // therefore matches the cover the pager settles on.
        ShortVideoPager(itemWidth = itemWidth, pagerState = pagerState, baseIndex = baseIndex, listSize = listSize, comics = comics, channelViewModel = channelViewModel, videos = videos, onVideoClick = onVideoClick)
    }
}

/** The section's videos as the list the player queues on a click; kept while [videos] stays the same. */
@Composable
fun rememberComicList(videos: List<VideoItem>): ComicList = remember(videos) { videos.toImmutableList() }

/**
 * The endless short-video pager over the backdrop: pages [itemWidth] wide, 8 dp apart, page
 * [baseIndex] showing the first of the [listSize] videos. A cover click queues [comics] and opens the
 * player on that video ([onVideoClick] is the row's navigation actions).
 */
@Composable
fun ShortVideoPager(
    itemWidth: Dp,
    pagerState: PagerState,
    baseIndex: Int,
    listSize: Int,
    comics: ComicList,
    channelViewModel: ChannelViewModel,
    videos: List<VideoItem>,
    onVideoClick: (VideoItem) -> Unit,
) = HorizontalPager(state = pagerState, pageSize = PageSize.Fixed(itemWidth), pageSpacing = 8.dp) { page ->
    VideoCover(
        modifier = Modifier.width(itemWidth),
        video = videos[(page - baseIndex).mod(listSize)],
        updatePlayerActions = "cms_click",
        onVideoClick = { channelViewModel.onShortVideoClick(it, comics, onVideoClick as NavGraphActions) },
    )
}
