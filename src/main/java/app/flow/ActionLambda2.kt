/*
 * Dispatches one shared callback class across many Compose and ViewModel call sites. The
 * constructor fixes kind, captured and extra, and invoke casts those two values and its own
 * argument to the types that branch expects. Most branches act on the argument and return Unit.
 * Kinds 0 and 20 register lazy grid or list items, and kinds 3, 5 and 26 return a
 * DisposableEffectHandle or DisposableCallback built from the captured values. Captured values of
 * the wrong types fail with a ClassCastException at the first cast, and any kind not listed falls
 * through to the bottom-sheet navigation branch.
 */
package app.flow

import account.ui.AccountViewModel3
import account.ui.CooperationViewModel
import android.content.Context
import android.os.CancellationSignal
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ExperimentalMaterial3Api
import app.model.MediaItem
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.analytics.Analytics
import app.auth.AuthAction
import app.auth.requestLandscapeOrientation
import app.auth.requestPortraitOrientation
import app.auth.showStyledToast
import app.auth.disableDevMode
import app.auth.SignUpViewModel
import app.auth.specialAccessCheck
import app.auth.TapCounterViewModel
import app.channel.AdClickLogJob
import app.channel.ChannelViewModel
import app.cms.ui.ListItemSelector
import app.cms.ui.PageIndex
import app.comic.navigation.NavRouteData
import app.comic2.UiActionLambda
import app.ads.AdConfig
import app.drawable.ChannelState
import app.filter.ui.Category
import app.filter.ui.ContentFilter
import app.filter.ui.FilterViewModel
import app.filter.ui.ProducerOption
import app.flow2.LogConfig
import app.launch.LaunchViewModel
import app.model.CMSIconUi
import app.model.CMSTabDetail
import app.model.ErrorEvent
import app.model.ProducerId
import app.model.Region
import app.model.RegionId
import app.navigation.SettingRoute
import com.google.android.exoplayer2.ExoPlayer as PlaybackCheck
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer
import com.google.android.exoplayer2.ExoPlayer as VideoPlayerImpl
import app.prefs.CommonHelpers
import app.comic.model.BottomSheetEvent
import app.calreria.ClickActionHandler
import app.auth.logger
import app.systembars.FullScreenCallback
import app.systembars.SystemBarsController
import app.video.PlayerViewModel
import app.video.ui.AutoHideController
import app.video.ui.DisposableEffectHandle
import app.video.ui.autoHideDeadline
import app.wallet.WebStateHolder
import state.LoadState
import effects.AppConfig
import effects.AppNavigator
import novel.navigation.NovelReadRoute
import effects.DisposableCallback
import effects.NavUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.ui.RemoveSearchKeyword
import search.ui.SearchViewModel
import ui.gamescreen.GameScreenThemeData
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shared one-argument callback; [kind] selects which UI action runs on the
 * two captured values.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ActionLambda2(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each branch reads output only as the type its caller passes, and branches that never read
     * output accept any value.
     */
    override fun invoke(output: Any?): Any? = when (kind) {
        0 -> run {
            val dataPool = captured as androidx.paging.compose.LazyPagingItems<MediaItem>
            val clickHandler = extra as ClickActionHandler
            val grid = output as LazyGridScope
            // Registers one grid cell for each index below itemCount. Each cell is drawn by
            // GridItemContent2 from the paging items and the click handler, so reading the item at
            // that index happens inside the cell content.
            grid.items(dataPool.itemCount) { index -> GridItemContent2(dataPool, clickHandler)(this, index) }
        }

        1 -> run {
            val event = output as ErrorEvent
            val imageUrl = captured as String?
            if (imageUrl != null) {
                val vm = extra as DiscoverViewModel
                val error = event.throwable
                error.printStackTrace()
                vm.logger().error("圖片載入失敗(" + imageUrl + "): " + error.message)
            }
            Unit
        }

        2 -> run {
            // Only routes flagged replaceRoute pop the current back-stack entry; otherwise the
            // stack is left unchanged.
            if ((captured as NovelReadRoute).replaceRoute) {
                val navController = (extra as AppNavigator).controller
                    ?: throw IllegalStateException("Navigator has not set up a controller")
                navController.popBackStack()
            }
            Unit
        }

        3 -> run {
            val helper = captured as AutoHideController
            val controller = extra as VideoPlayer
            (controller as VideoPlayerImpl).addListener(
                helper.playerListener
            )
            // The listener is attached before this check, so later playback changes reach the
            // helper even when nothing is playing now.
            if ((controller as PlaybackCheck).isPlaying()) {
                // Keeps the controls visible for 4500 ms from now, so a call at time T sets the
                // deadline to T + 4500.
                helper.show(System.currentTimeMillis() + 4500L)
            }
            // The returned handle of kind 0 keeps the helper and the player for the enclosing
            // effect to dispose.
            DisposableEffectHandle(0, helper, controller)
        }

        4 -> run {
            val enabled = output as Boolean
            (captured as AutoHideController).show(autoHideDeadline())
            (extra as (Boolean) -> Any?)(enabled)
            Unit
        }

        // Returns a handle of kind 1 over the WebView and the state for the enclosing effect to
        // dispose.
        5 -> DisposableEffectHandle(
            1,
            captured as WebView,
            extra as State<*>,
        )

        6 -> run {
            // Kinds 6 to 9 share one shape: a false selection is ignored, and a true one writes
            // the chosen value into one FilterViewModel flow and then calls touchTimestamp.
            if (output as Boolean) {
                val vm = captured as FilterViewModel
                val category = extra as Category
                vm.sortFlow.value = category
                vm.touchTimestamp()
            }
            Unit
        }

        7 -> run {
            if (output as Boolean) {
                val producerId = (extra as ProducerOption).id
                val vm = captured as FilterViewModel
                // A producer option with a null id clears the selection instead of wrapping the id
                // in ProducerId.
                vm.selectedFlow.value = producerId?.let { ProducerId(it) }
                vm.touchTimestamp()
            }
            Unit
        }

        8 -> run {
            if (output as Boolean) {
                val regionId = (extra as Region).id
                val vm = captured as FilterViewModel
                vm.searchFlow.value = regionId
                vm.touchTimestamp()
            }
            Unit
        }

        9 -> run {
            if (output as Boolean) {
                val vm = captured as FilterViewModel
                val filter = extra as ContentFilter
                vm.filterFlow.value = filter
                vm.touchTimestamp()
            }
            Unit
        }

        // kind 10: WorkManager internals, merged in by the minifier; the library jar holds them

        11 -> run {
            val item = output as CMSIconUi
            val collector = captured as Analytics
            // The click is logged synchronously with the icon id before AdClickLogJob is launched
            // in the channel view model's scope.
            collector.logEvent("cms_click", "點擊金剛區", "icon_ui_id", item.id)
            val viewModel = extra as ChannelViewModel
            viewModel.viewModelScope.launch(
                block = AdClickLogJob(null, null, viewModel, null),
            )
            Unit
        }

        12 -> run {
            val localHeight = output as LayoutCoordinates
            val height = localHeight.size.height
            val density = captured as Density
            (extra as MutableIntState).intValue = with(density) { height.toDp() }
                .value
                .roundToInt()
            Unit
        }

        13 -> run {
            val scope = output as GraphicsLayerScope
            val pageIndex = (extra as PageIndex).original
            val pagerState = captured as PagerState
            val pageOffset = CommonHelpers.getPageOffset(pagerState, pageIndex)
            // Only pages with a positive offset fade. Alpha is 1 minus the offset clamped to 0..1,
            // so an offset of 0.25 gives 0.75 and any offset of 1 or more gives 0. Pages at or
            // below zero keep their current alpha.
            if (pageOffset > 0f) {
                scope.alpha = lerp(
                    0.0f, 1.0f,
                    1.0f - abs(pageOffset).coerceIn(0.0f, 1.0f),
                )
            }
            Unit
        }

        14 -> run {
            val index = (output as Number).toInt()
            val list = (extra as ChannelState).tabs
            // An index outside the tab list, or a tab with a null id, is logged with an empty
            // channel id instead of failing.
            val tabDetail = list.getOrNull(index) as CMSTabDetail?
            val channelId = tabDetail?.id ?: ""
            val analytics = captured as Analytics
            analytics.logEvent("cms_click", "點擊頻道", "channel_id", channelId)
            Unit
        }

        15 -> run {
            val isFullScreen = output as Boolean
            logger.debug("onToggleFullScreen, isFullScreen = $isFullScreen")
            val activity = extra as Context
            val ctrl = captured as SystemBarsController
            // Entering full screen hides the navigation bar and requests landscape; leaving
            // restores the bar and requests portrait.
            if (isFullScreen) {
                (ctrl as FullScreenCallback).setNavigationBarVisible(false)
                activity.requestLandscapeOrientation()
            } else {
                (ctrl as FullScreenCallback).setNavigationBarVisible(true)
                activity.requestPortraitOrientation()
            }
            Unit
        }

        16 -> run {
            val route = output as String
            // Only the exact route /account refreshes ads, launching on LogConfig.defaultStore and
            // calling refreshAds for each entry, here only AdConfig.Personal. Any other route runs
            // the captured callback instead.
            if ("/account" == route) {
                val icon = listOf(AdConfig.Personal)
                val launchViewModel = captured as LaunchViewModel
                launchViewModel.viewModelScope.launch(
                    LogConfig.defaultStore,
                    block = { icon.forEach { launchViewModel.refreshAds(it) } },
                )
            } else {
                (extra as () -> Any?)()
            }
            Unit
        }

        17 -> run {
            val isLocked = output as Boolean
            (captured as PlayerViewModel).screenLocked.value = isLocked
            val context = extra as Context
            if (isLocked) {
                context.showStyledToast("螢幕已鎖定")
            } else {
                context.showStyledToast("螢幕已解鎖")
            }
            Unit
        }

        18 -> run {
            val confirmed = output as Boolean
            val dialogState = captured as MutableState<Boolean>
            // The dialog closes on both answers; the history is cleared only when confirmed.
            dialogState.value = false
            if (confirmed) {
                val vm = extra as SearchViewModel
                vm.viewModelScope.launch(
                    block = RemoveSearchKeyword(vm, null),
                )
            }
            Unit
        }

        19 -> run {
            val confirmed = output as Boolean
            val dialogState = captured as MutableState<Boolean>
            // As in kind 18, the dialog closes on both answers; only a confirmation clears the
            // inputs and switches the page state to SignIn.
            dialogState.value = false
            if (confirmed) {
                val authAction = AuthAction.SignIn
                val viewModel = extra as SignUpViewModel
                viewModel.clearInputs()
                viewModel.pageState.value = authAction
            }
            Unit
        }

        20 -> run {
            val scope = output as LazyListScope
            val items = captured as List<*>
            val contentLambda = extra as Function<*>
            // No key is given, and ListItemSelector with variant 5 supplies each item's content
            // type. Each row is drawn by ListItemContent from the list and the captured content
            // lambda.
            scope.items(
                items.size,
                null,
                ListItemSelector(items, 5),
            ) { index -> ListItemContent(items, contentLambda as (Any?) -> Unit, 2)(this, index) }
        }

        21 -> run {
            val err = output as Throwable?
            val activity = captured as Context
            // A null error means success: a toast is shown and the navigator moves up. Otherwise
            // the error's message is shown, with fixed fallback text when the message is null.
            if (err == null) {
                activity.showStyledToast("歡迎回來")
                val viewModel = extra as AccountViewModel3
                (viewModel.service as AppNavigator).navigateUp()
            } else {
                val defaultMsg = err.message ?: "找回帳號失敗"
                activity.showStyledToast(defaultMsg)
            }
            Unit
        }

        22 -> run {
            val granted = output as Boolean
            val tap = captured as TapCounterViewModel
            // The tap counter resets on every answer. A grant launches two separate coroutines,
            // for the access check and for disabling dev mode, and then navigates to the developer
            // settings route without waiting for either.
            tap.reset()
            if (granted) {
                tap.viewModelScope.launch(
                    block = { specialAccessCheck(tap, false) },
                )
                tap.viewModelScope.launch(
                    block = { disableDevMode(tap) },
                )
                val route = SettingRoute.developer
                val vm = extra as CooperationViewModel
                (vm.dispatcher as AppNavigator).navigate(route)
            }
            Unit
        }

        23 -> run {
            // Runs the callback only once the sheet is no longer visible, so a call while it is
            // still shown does nothing.
            if (!(captured as SheetState).isVisible) {
                (extra as () -> Any?)()
            }
            Unit
        }

        24 -> run {
            val view = output as WebView
            // The WebView state is saved on every call, but the view is destroyed only when the
            // captured load state is non-null.
            view.saveState((captured as WebStateHolder).savedState)
            if ((extra as LoadState<*>?) != null) {
                view.destroy()
            }
            Unit
        }

        25 -> run {
            val input = output as String
            // Longer input is dropped: with a passwordCount of 4, "abcd" is forwarded and "abcde"
            // is not.
            if (input.length <= (captured as GameScreenThemeData).passwordCount) {
                (extra as (String) -> Any?)(input)
            }
            Unit
        }

        26 -> run {
            val navConfig = captured as AppConfig
            val controller = extra as NavHostController
            (navConfig as AppNavigator).controller = controller
            // After binding the host controller to the navigator, returns a DisposableCallback of
            // kind 0 over it for the enclosing effect.
            DisposableCallback(navConfig, 0)
        }

        27 -> run {
            val enabled = output as Boolean
            (extra as MutableState<Boolean>).value = enabled
            if (enabled) {
                (captured as Analytics).logEvent(
                    "short_video_playback_click",
                    "長按短視頻",
                    "content",
                    "double_speed",
                )
            }
            Unit
        }

        28 -> run {
            val signal = captured as CancellationSignal?
            if (signal != null) {
                signal.cancel()
            }
            val signalTask = extra as Job
            signalTask.cancel(null)
            Unit
        }

        else -> run {
            val event = output as BottomSheetEvent?
            val route = event?.text
            // A null event or null text does nothing. Otherwise extra becomes the first
            // NavRouteData argument and the text becomes the route, and navigation also receives a
            // UiActionLambda of kind 2 over the same data and controller.
            if (route != null) {
                val nav = (captured as AppNavigator).navController()
                val routeData = NavRouteData(extra as String, route, false, true)
                NavUtils.navigate(
                    nav,
                    routeData,
                    UiActionLambda(2, routeData, nav),
                )
            }
            Unit
        }
    }
}
