/*
 * Fills each pager page with a CMSChannel for the tab at that index. The tab from pages and the
 * screen's id make the ChannelId. The handlers and nav actions given at construction pass straight
 * through to CMSChannel, along with two NavCallback instances over eventSink, tagged 7 and 8. A
 * LaunchedEffect runs CounterContent over the shared scrollRequest. The currentPage state, through
 * ChannelLambda, decides isRefreshing.
 */
package app.channel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.CMSTabDetail
import app.drawable.ChannelState
import app.drawable.ChannelId
import app.calreria.ClickActionHandler
import app.discover.navigation.NavGraphActions
import navigation.NavigationComposableLambda
import app.video.NavCallback
import app.cms.ui.CMSChannel
import effects.AppConfig

// Content of one pager page: a CMS channel for the tab at that page.
class PagerContentLambda(
    val screenState: ChannelState,
    val onItemClick: ClickActionHandler,
    val itemContent: NavGraphActions,
    val onRetry: NavigationComposableLambda,
    val headerContent: NavGraphActions,
    val onPageChanged: ClickActionHandler,
    val footerContent: NavGraphActions,
    val scrollRequest: MutableState<Any?>,
    val pages: List<CMSTabDetail>,
    val currentPage: MutableIntState,
    val eventSink: AppConfig,
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        run {
            // Restarts whenever the page changes.
            androidx.compose.runtime.LaunchedEffect(
                page,
                androidx.compose.runtime.remember { CounterContent(scrollRequest) },
            )
            // Recomputed only when page changes; page must be a valid index into pages, or the
            // lookup throws.
            val tabDetail = androidx.compose.runtime.remember(page) { pages[page] }
            val channelId = ChannelId(
                name = tabDetail.name,
                navId = screenState.id,
                tabId = tabDetail.id,
            )
            // derivedStateOf reruns ChannelLambda only when state it reads changes, and it
            // notifies readers only when its result changes. So isRefreshing recomposes CMSChannel
            // only on such a change.
            val animatingRaw = androidx.compose.runtime.remember { androidx.compose.runtime.derivedStateOf(ChannelLambda(currentPage, page)) }
            app.cms.ui.CMSChannel(
                modifier = Modifier.fillMaxSize(),
                channelId = channelId,
                isRefreshing = animatingRaw.value,
                clickActionHandler = onItemClick,
                navGraphActions = itemContent,
                navigationLambda = onRetry,
                navGraphActions2 = headerContent,
                clickHandler2 = onPageChanged,
                navCallback1 = NavCallback(eventSink, 7),
                navCallback2 = NavCallback(eventSink, 8),
                navGraphActions3 = footerContent,
            )
        }
    }
}
