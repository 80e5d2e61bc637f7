/*
 * Renders one pager page from the entry at its index. Video entries become a ShortVideoPage, ad
 * entries become an AdvertisementPage padded above the navigation bar, and other entries leave the
 * page empty. Navigation, callbacks and analytics are forwarded unchanged to the video page. Its
 * visibility reports are written into the shared showControls state.
 */
package shortvideo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import navigation.NavigationComposableLambda
import app.analytics.Analytics

// --- 頁面內容 ---
class ShortVideosPagerContent(
    private val items: List<ShortVideoEntry>,
    private val pagerState: PagerState,
    private val sourceTag: String,
    private val playerFactory: NavGraphActions,
    private val actions: NavigationComposableLambda,
    private val onPlayerAction: (Int) -> Unit,
    private val onPageChanged: (Int) -> Unit,
    private val theme: Analytics,
    private val showControls: MutableState<Boolean>,
) : @Composable (PagerScope, Int) -> Unit {
    /**
     * Only the pager's current page gets user control. For example, with currentPage 3, page 3
     * accepts input while pages 2 and 4 are composed without it. remember keeps one visibility
     * callback across recompositions.
     */
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // items[page] throws IndexOutOfBoundsException if the pager reports more pages than
            // the list holds, so the page count must come from this same list.
            when (val item = items[page]) {
                is VideoContent -> ShortVideoPage(
                    playlistId = sourceTag,
                    item = item.video,
                    userControlEnabled = pagerState.currentPage == page,
                    modifier = Modifier.fillMaxSize(),
                    navGraphActions = playerFactory,
                    navigation = actions,
                    onVideoIdChanged = onPlayerAction,
                    onPageChanged = onPageChanged,
                    analytics = theme,
                    onSnapshot = remember {
                        { isVisible: Boolean ->
                            showControls.value = isVisible
                        }
                    }
                )

                is AdvContent -> AdvertisementPage(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize(),
                    banner = item.adv,
                )

                else -> {}
            }
        }
    }
}
