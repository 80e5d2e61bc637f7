package search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

import actions.HandlerAction
import callbacks.HandlerCallback

import cms.handler.CmsHandler
import cms.model.CmsSection
import cms.state.CmsScreenState
import app.channel.CmsScreen

import org.koin.compose.koinInject

// CMS screen content with callbacks bound to the injected handler
@Composable
fun SearchComposableLambda(
    screenState: CmsScreenState,
    pagerState: PagerState,
    index: Int,
    section: CmsSection,
    contentPadding: PaddingValues,
    onPageSelect: (Any?) -> Unit,
    onBannerClick: (Any?) -> Unit,
    onRefresh: (Any?, Any?, Any?) -> Unit
) {
    // One injected handler backs the three callbacks and the action passed below.
    val handler = koinInject<CmsHandler>()

    // The caller's callbacks are forwarded as given. The rest are routed to the handler by their
    // kind number.
    CmsScreen(
        screenState,
        pagerState,
        index,
        section,
        contentPadding,
        onPageSelect,
        onBannerClick,
        HandlerCallback(handler, 9),
        HandlerCallback(handler, 10),
        HandlerCallback(handler, 11),
        HandlerAction(handler, 0),
        onRefresh
    )
}
