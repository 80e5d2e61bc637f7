package search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.calreria.ClickActionHandler
import app.channel.CMSScreen
import app.discover.navigation.NavGraphActions
import app.drawable.ChannelState
import coil.ImageLoader
import effects.AppConfig
import navigation.NavigationComposableLambda
import org.koin.compose.koinInject

// CMS screen content with callbacks bound to the injected navigator
@Composable
fun SearchComposableLambda(
    imageLoader: ImageLoader,
    pagerState: PagerState,
    index: Int,
    section: ChannelState,
    contentPadding: PaddingValues,
    onPageSelect: ClickActionHandler,
    onBannerClick: ClickActionHandler,
    content: @Composable (ChannelState) -> Unit,
) {
    // One injected navigator backs the three callbacks and the action passed below.
    val handler = koinInject<AppConfig>()

    // The caller's callbacks are forwarded as given. The rest are routed to the navigator by their
    // kind number.
    CMSScreen(
        imageLoader,
        pagerState,
        index,
        section,
        contentPadding,
        onPageSelect,
        onBannerClick,
        NavGraphActions(handler, 9),
        NavGraphActions(handler, 10),
        NavGraphActions(handler, 11),
        NavigationComposableLambda(handler, 0),
        content,
    )
}
