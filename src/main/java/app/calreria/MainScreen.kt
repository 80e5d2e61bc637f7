/*
 * Shows the app's main screen once loading succeeds. It gets a LaunchViewModel from Koin, runs the
 * splash ad refresh once, passes lifecycle events to the view model, and shows a Scaffold with a
 * bottom bar and content only while the load state is LoadSuccess. bottomNavIcons maps each route
 * type to its pair of active and inactive bottom bar icons.
 */
package app.calreria

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleEventObserver
import app.R
import app.drawable.AccountRoute
import app.drawable.AppCenterRoute
import app.drawable.ChannelState
import app.drawable.DiscoverRoute
import app.drawable.DrawableRes
import app.drawable.GameRoute
import app.drawable.IconPair
import app.drawable.NavRoute
import app.launch.LaunchViewModel
import state.LoadSuccess
import com.evtanex.nova.core.logging.NovaLogger
import effects.AppConfig
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

private val logger = NovaLogger()

/**
 * Picks the icon pair by the runtime type of nav, testing types in order. Any route that none of
 * the five checks match gets the else pair.
 */
fun bottomNavIcons(nav: NavRoute): IconPair = when (nav) {
    is GameRoute -> IconPair(
        active = DrawableRes(R.drawable.ic_bottom_nav_game_active),
        inactive = DrawableRes(R.drawable.ic_bottom_nav_game_inactive)
    )
    is DiscoverRoute -> IconPair(
        active = DrawableRes(R.drawable.ic_bottom_nav_discover_active),
        inactive = DrawableRes(R.drawable.ic_bottom_nav_discover_inactive)
    )
    is AccountRoute -> IconPair(
        active = DrawableRes(R.drawable.ic_bottom_nav_my_active),
        inactive = DrawableRes(R.drawable.ic_bottom_nav_my_inactive)
    )
    is AppCenterRoute -> IconPair(
        active = DrawableRes(R.drawable.ic_bottom_nav_apps_active),
        inactive = DrawableRes(R.drawable.ic_bottom_nav_apps_inactive)
    )
    is ChannelState -> IconPair(
        active = DrawableRes(R.drawable.ic_bottom_nav_home_active),
        inactive = DrawableRes(R.drawable.ic_bottom_nav_home_inactive)
    )
    else -> IconPair(
        active = DrawableRes(R.drawable.ic_bottom_nav_sexy_active),
        inactive = DrawableRes(R.drawable.ic_bottom_nav_sexy_inactive)
    )
}

@Composable
fun MainScreen(modifier: Modifier) {
    val viewModel: LaunchViewModel = koinViewModel()

    // Action id 0 launches refreshAds(AdConfig.AppSplash) in viewModelScope. The same instance is
    // also handed to the bottom bar.
    val loadAction = MainScreenActions(0, viewModel)
    // Keyed on viewModel, so the refresh runs once per view model, not on each recomposition. The
    // job lives in viewModelScope, so it outlives this effect.
    LaunchedEffect(viewModel) {
        loadAction()
    }

    val currentLifecycleOwner = LocalLifecycleOwner.current
    // Keying the effect on the current owner means that when the owner changes, the old observer
    // is removed and a new one is added.
    val lifecycleOwner = rememberUpdatedState(currentLifecycleOwner)

    // Forward lifecycle events to the view model while the screen is shown.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event -> viewModel.onLifecycleEvent(event) }
        lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps the view model from getting events after the
        // screen leaves composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    val loadState = viewModel.loadState
    // Starts as null until the flow emits, so the screen draws nothing before the first state.
    val loadStateValue by loadState.collectAsState(null)

    // Every state other than LoadSuccess, including null, renders nothing at all.
    if (loadStateValue is LoadSuccess) {
        // The explicit cast is needed because a delegated property can't be smart-cast.
        val success = loadStateValue as LoadSuccess
        val appConfig = koinInject<AppConfig>()

        Scaffold(
            modifier = modifier,
            bottomBar = { MainBottomBar(appConfig, success, viewModel, loadAction) },
            content = { padding -> MainScreenContent(success, padding) }
        )
    }
}
