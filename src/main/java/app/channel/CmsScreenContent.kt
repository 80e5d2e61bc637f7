/*
 * Lays out a channel screen as a padded column with the caller's content above a horizontal pager
 * of channel pages. A fading banner can sit over the bottom-end corner. The pager's pages, a
 * pager-keyed PagerChannelObserver effect and a ScrollingConnection on the pager share two
 * remembered states: a playing index and a scrolling flag. The banner is composed only on page
 * index 0, only while the pending flag is set, and only when more than seven whole local days have
 * passed since the view model's last recorded update. Its fade then follows the caller's
 * transition state.
 */
package app.channel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import app.discover.navigation.NavGraphActions
import app.analytics.Analytics
import app.drawable.ChannelState
import app.calreria.ClickActionHandler
import navigation.NavigationComposableLambda
import effects.AppConfig
import org.koin.compose.koinInject
import coil.ImageLoader

import java.util.Calendar

@Composable
internal fun CmsScreenContent(
    padding: PaddingValues,
    viewModel: ChannelViewModel,
    pageIndex: Int,
    transitionState: MutableTransitionState<Boolean>,
    content: @Composable (ChannelState) -> Unit,
    cmsData: ChannelState,
    pagerState: PagerState,
    analytics: Analytics,
    onSelect: ClickActionHandler,
    onDismiss: NavGraphActions,
    navigator: NavigationComposableLambda,
    onRefresh: NavGraphActions,
    onAction: ClickActionHandler,
    onRetry: NavGraphActions,
    pending: MutableState<Boolean>,
    items: List<*>,
    navHost: ImageLoader,
    containerRect: MutableState<Rect>,
) {
    // Resolved from Koin on each composition and handed to every ChannelPage and to the banner.
    val appConfig = koinInject<AppConfig>()
    Box {
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller's slot is drawn first, so the pager fills the space left below it.
            content(cmsData)
            // Starts at -1, below any valid index, and survives recomposition. The same instance
            // reaches the observer and every page, so they all read and write one value.
            val playingIndex: MutableIntState = remember {
                mutableIntStateOf(-1)
            }
            val isScrolling: MutableState<Boolean> = remember {
                mutableStateOf(false)
            }
            // Remembered so a single connection, bound to the same isScrolling state, stays
            // attached to the pager across recompositions.
            val scrollingConnection: ScrollingConnection = remember {
                ScrollingConnection(isScrolling)
            }
            // Keyed only on pagerState, so the observer built when the key last changed keeps
            // running. Observers built in later recompositions, with newer cmsData, are ignored
            // until the pager state itself changes.
            LaunchedEffect(
                pagerState,
                PagerChannelObserver(pagerState, analytics, cmsData, playingIndex, isScrolling),
            )
            val modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollingConnection)
            // Each page index composes a ChannelPage with the shared callbacks, the pending flag,
            // the item list and the playing index.
            HorizontalPager(
                state = pagerState,
                modifier = modifier,
            ) { page ->
                ChannelPage(
                    page,
                    cmsData,
                    onSelect,
                    onDismiss,
                    navigator,
                    onRefresh,
                    onAction,
                    onRetry,
                    pending,
                    items,
                    playingIndex,
                    appConfig,
                )
            }
        }
        // Whole calendar days between today and the last recorded update
        val currentMillis = System.currentTimeMillis()
        // Read during composition and treated as epoch milliseconds in the device's default time
        // zone, as are the calendars below.
        val lastView = viewModel.lastUpdateView.value
        val today = Calendar.getInstance()
        today.timeInMillis = currentMillis
        val lastDay = Calendar.getInstance()
        lastDay.timeInMillis = lastView
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        lastDay.set(Calendar.HOUR_OF_DAY, 0)
        lastDay.set(Calendar.MINUTE, 0)
        lastDay.set(Calendar.SECOND, 0)
        lastDay.set(Calendar.MILLISECOND, 0)
        // Both calendars sit at local midnight, so dividing and rounding counts whole calendar days.
        // For example, 23:59 ten days ago and 00:01 today give 10. A past day of 23 or 25 hours
        // (daylight saving) leaves the difference off a multiple of 86,400,000 by an hour, which
        // rounding absorbs. A future lastView gives a negative count.
        val days = Math.round((today.timeInMillis - lastDay.timeInMillis) / 86_400_000.0)
        // days must be at least 8. A last update eight days ago at any hour shows the banner;
        // seven days ago does not.
        if (pending.value && days > 7L && pageIndex == 0) {
            val bottomPadding = padding.calculateBottomPadding()
            // Sits 8 dp above the bottom inset. For example, a 48 dp bottom padding gives 56 dp.
            val paddingBottom = 8.dp + bottomPadding
            val alignment = Alignment.BottomEnd
            val modifier = Modifier
                .align(alignment)
                .padding(
                    bottom = paddingBottom,
                )
            // Fade-in and fade-out both last 400 ms, so a target flip midway reverses smoothly
            // over the same span.
            val enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 400,
                ),
            )
            val exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 400,
                ),
            )
            // Animates toward transitionState.targetState, which CMSScreen sets on every
            // recomposition from the rectangle-overlap test.
            AnimatedVisibility(
                visibleState = transitionState,
                modifier = modifier,
                enter = enter,
                exit = exit,
            ) {
                // Receives the same containerRect state that CMSScreen compares with the view
                // model's reported area.
                BannerItemContent(
                    navHost,
                    viewModel,
                    appConfig,
                    containerRect,
                )
            }
        }
    }
}
