package app.channel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import app.calreria.ClickActionHandler
import app.discover.navigation.NavGraphActions
import app.drawable.ChannelState
import app.model.CMSTabDetail
import coil.ImageLoader
import effects.AppConfig
import navigation.NavigationComposableLambda

/** One page of the CMS pager: the channel of the tab at [page] ([PagerContentLambda]). */
@Suppress("UNCHECKED_CAST")
@Composable
fun PagerScope.ChannelPage(
    page: Int,
    cmsData: ChannelState,
    onSelect: ClickActionHandler,
    onDismiss: NavGraphActions,
    navigator: NavigationComposableLambda,
    onRefresh: NavGraphActions,
    onAction: ClickActionHandler,
    onRetry: NavGraphActions,
    pending: MutableState<Boolean>,
    items: List<*>,
    playingIndex: MutableIntState,
    appConfig: AppConfig,
) = PagerContentLambda(
    cmsData, onSelect, onDismiss, navigator, onRefresh, onAction, onRetry,
    pending as MutableState<Any?>, items as List<CMSTabDetail>, playingIndex, appConfig,
)(this, page)

/** The share banner over the CMS screen ([AnimatedCmsContent]); its bounds go to [containerRect]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedVisibilityScope.BannerItemContent(
    imageLoader: ImageLoader,
    viewModel: ChannelViewModel,
    appConfig: AppConfig,
    containerRect: MutableState<Rect>,
) = with(AnimatedCmsContent(imageLoader, viewModel, appConfig, containerRect as MutableState<Any?>)) { invoke() }
