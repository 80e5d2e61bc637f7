package app.channel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.analytics.Analytics
import app.drawable.ChannelState
import kotlinx.coroutines.CoroutineScope

/** Follows the CMS pager's settled page into [playingIndex]; a page reached by a swipe is logged with its tab id. */
class PagerChannelObserver(
    private val pagerState: PagerState,
    private val analytics: Analytics,
    private val cmsData: ChannelState,
    private val playingIndex: MutableIntState,
    private val isScrolling: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.settledPage }.collect { page ->
            playingIndex.intValue = page
            val tab = cmsData.tabs.getOrNull(page)
            if (isScrolling.value && tab != null) analytics.logEvent("cms_click", "點擊頻道", "channel_id", tab.id)
        }
    }
}
