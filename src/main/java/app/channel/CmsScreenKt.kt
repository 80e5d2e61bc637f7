/*
 * Entry composable for a channel screen. It obtains analytics and a ChannelViewModel from Koin and
 * starts a config-collector effect. From whether a remembered container rectangle overlaps an area
 * the view model publishes, it derives the banner's fade target. It then draws CmsScreenContent on
 * the themed background, passing that transition state, the rectangle and a banner flag that
 * starts false.
 */
package app.channel

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.discover.navigation.NavGraphActions
import app.analytics.Analytics
import app.drawable.ChannelState
import app.calreria.ClickActionHandler
import navigation.NavigationComposableLambda
import app.theme.CmsThemeLocals
import app.ui.component.ScreenBackgroundContainer
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import coil.ImageLoader

@Composable
public fun CMSScreen(
    navHost: ImageLoader,
    pagerState: PagerState,
    pageIndex: Int,
    cmsData: ChannelState,
    paddingValues: PaddingValues,
    onSelect: ClickActionHandler,
    onAction: ClickActionHandler,
    onRefresh: NavGraphActions,
    onRetry: NavGraphActions,
    onDismiss: NavGraphActions,
    navigator: NavigationComposableLambda,
    content: @Composable (ChannelState) -> Unit,
) {
    val analytics = koinInject<Analytics>()
    val viewModel = koinViewModel<ChannelViewModel>()
    // Keyed on the view model only, so the collector keeps the cmsData it was launched with even
    // when later recompositions pass a new one.
    LaunchedEffect(
        viewModel,
        ConfigCollector(viewModel, cmsData),
    )
    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state. Its value supplies top and bottom edges.
    val adConfigs = viewModel.channelStateView.collectAsStateWithLifecycle()
    // Starts false, so the banner begins hidden and fades in only once the overlap test first
    // yields true.
    val lastKnownContainerRect = remember {
        MutableTransitionState(false)
    }
    val containerRect = remember {
        mutableStateOf(Rect(0f, 0f, 0f, 0f))
    }
    // Visible only while the container does not overlap the reported area
    val targetState = containerRect.value.top > adConfigs.value.bottom ||
            containerRect.value.bottom < adConfigs.value.top
    // For example, with the initial all-zero container and a reported area spanning 50 to 100, 0 >
    // 100 fails but 0 < 50 holds, so the target is visible.
    lastKnownContainerRect.targetState = targetState
    // Starts false and is not set in this file. CmsScreenContent and its pages receive it as
    // pending.
    val bannerVisible = remember {
        mutableStateOf(false)
    }
    // Recomputed only when cmsData.id changes. A new cmsData with the same id keeps the previously
    // remembered tabs.
    val hotBanners = remember(cmsData.id) {
        cmsData.tabs
    }
    ScreenBackgroundContainer(CmsThemeLocals.localThemeData.current.background) {
        CmsScreenContent(
            padding = paddingValues,
            viewModel = viewModel,
            pageIndex = pageIndex,
            transitionState = lastKnownContainerRect,
            content = content,
            cmsData = cmsData,
            pagerState = pagerState,
            analytics = analytics,
            onSelect = onSelect,
            onDismiss = onDismiss,
            navigator = navigator,
            onRefresh = onRefresh,
            onAction = onAction,
            onRetry = onRetry,
            pending = bannerVisible,
            items = hotBanners,
            navHost = navHost,
            containerRect = containerRect,
        )
    }
}
