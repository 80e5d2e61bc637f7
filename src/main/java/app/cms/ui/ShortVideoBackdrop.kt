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
        // The image appears only after the first settled page has set a URI. Until then only the
        // dark overlay shows.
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
    val itemWidth = remember { maxWidth * 0.2f }
    val channelViewModel: ChannelViewModel = koinViewModel()
    val siteId = videos.last().id
    LaunchedEffect(pagerState, Token(siteId)) {
        // settledPage changes only when a scroll finishes, so the backdrop does not swap mid-drag.
        // distinctUntilChanged skips repeat emissions of the same page.
        snapshotFlow { pagerState.settledPage }.distinctUntilChanged().collect { settledPage ->
            val index = settledPage.mod(listSize)
            // mod folds the large page number back into range. The initial page, listSize * 100,
            // maps to 0. listSize comes from comics, so videos must hold at least that many
            // entries.
            currentBackgroundUri = Uri.parse(videos[index].coverUrl)
        }
    }
    val onSurfaceColor = Color.White
    ProvideCMSShortVideoStyle(onSurfaceColor = onSurfaceColor) {
        // The pager receives the same baseIndex and listSize, so its pages map to the same items
        // as the backdrop.
        ShortVideoPager(itemWidth = itemWidth, pagerState = pagerState, baseIndex = baseIndex, listSize = listSize, comics = comics, channelViewModel = channelViewModel, videos = videos, onVideoClick = onVideoClick)
    }
}
