package app.cms.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.advertisement.AdClickHandler
import app.advertisement.VideoCard
import app.banner.BannerData
import app.calreria.ClickActionHandler
import app.model.MediaItem
import app.model.VideoItem
import app.model.toVideoItem
import app.video.ui.VideoChartsCover
import app.video.ui.VideoCover
import app.video.ui.VideoCoverStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.drop
import org.koin.compose.koinInject

// The home feed's own items (HomeLazyContent, RankingSection): the channel's ad carousel, the ads
// between and after sections, the carousel layout and the ranked covers.

/**
 * The channel's ad carousel: one banner a page. A tap reports [onAdClick] and opens the banner; a
 * swipe to another banner reports [onAdImpression]. Both get the banner's id.
 */
@Composable
fun ChannelAdvertisementItem(
    adList: ImmutableList<BannerData>,
    itemPadding: PaddingValues,
    itemShape: Shape,
    onAdClick: (String) -> Unit,
    onAdImpression: (String) -> Unit,
) {
    val clickHandler = koinInject<AdClickHandler>()
    val pagerState = rememberPagerState { adList.size }
    LaunchedEffect(pagerState, adList) {
        snapshotFlow { pagerState.settledPage }.drop(1).collect { page -> adList.getOrNull(page)?.let { onAdImpression(it.id) } }
    }
    HorizontalPager(pagerState, contentPadding = itemPadding) { page ->
        val banner = adList[page]
        VideoCard(
            banner,
            Modifier.fillMaxWidth().aspectRatio(banner.adConfig.aspectRatio()).clip(itemShape)
                .clickable { onAdClick(banner.id); clickHandler.onAdvertisementClick(banner) },
        )
    }
}

/** One ad across the feed (between a section's rows, or after a section); a tap opens it. */
@Composable
fun SectionBannerItem(bannerData: BannerData, modifier: Modifier) {
    val clickHandler = koinInject<AdClickHandler>()
    VideoCard(
        bannerData,
        modifier.fillMaxWidth().aspectRatio(bannerData.adConfig.aspectRatio())
            .clickable { clickHandler.onAdvertisementClick(bannerData) },
    )
}

/** An ad item between a section's rows, framed by [modifier]. */
fun LazyListScope.inSectionAdItem(modifier: Modifier, banner: BannerData) =
    item(contentType = 5) { SectionBannerItem(banner, modifier) }

/** The carousel layout: one video a page, each drawn by [content]. */
@Composable
fun VideoCarousel(modifier: Modifier, videos: List<VideoItem>, content: @Composable (VideoItem) -> Unit) {
    HorizontalPager(rememberPagerState { videos.size }, modifier) { page -> content(videos[page]) }
}

/** A carousel page: the video's cover; a tap goes to [onClick]. */
@Composable
fun VideoCoverItem(video: VideoItem, onClick: (VideoItem) -> Unit) =
    VideoCover(Modifier.fillMaxWidth(), item = video, styleProvider = null, position = "cms_click", onClick = onClick)

/** A ranking row: the video's cover with its rank. */
@Composable
fun RankedVideoCover(modifier: Modifier, video: MediaItem, rank: Int, user: VideoCoverStyle?, onVideoClick: ClickActionHandler) =
    VideoChartsCover(modifier, video.toVideoItem(), rank, user, onVideoClick)
