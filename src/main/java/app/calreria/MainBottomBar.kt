package app.calreria

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.drawable.ChannelState
import app.drawable.DrawableRes
import app.drawable.NavRoute
import app.launch.LaunchViewModel
import app.filter.ui.ScreenLambda
import effects.AppConfig
import effects.AppNavigator
import navigation2.NavigationHelper
import org.koin.compose.koinInject
import state.LoadSuccess

private fun LoadSuccess<*>.navList(): List<NavRoute> = (data as List<*>).filterIsInstance<NavRoute>()

/** The bottom bar over the server's navigation list, one item per entry. */
@Composable
fun MainBottomBar(
    appConfig: AppConfig,
    success: LoadSuccess<*>,
    viewModel: LaunchViewModel,
    loadAction: MainScreenActions,
) {
    // the tab of the graph's current route, however it was reached; the first one until the graph is shown
    val route = (appConfig as AppNavigator).controller?.currentBackStackEntryAsState()?.value?.destination?.route
    val selected = success.navList().let { list -> list.firstOrNull { toNavItem(it).route == route } ?: list.firstOrNull() }
    BottomNavigation(backgroundColor = Color.White) {
        success.navList().forEach { nav ->
            val isSelected = nav == selected
            // Only bundled drawables are drawn here; other icons fall back to the bundled ones of the kind.
            val icons = nav.iconPair?.takeIf { it.active is DrawableRes && it.inactive is DrawableRes } ?: bottomNavIcons(nav)
            val icon = (if (isSelected) icons.active else icons.inactive) as DrawableRes
            BottomNavigationItem(
                selected = isSelected,
                onClick = { NavigationHelper.navigateTo(appConfig.navController(), toNavItem(nav).route) },
                icon = { Icon(painterResource(icon.resId), contentDescription = null, tint = Color.Unspecified) },
                label = { Text(nav.title) },
                selectedContentColor = Color.Black,
                unselectedContentColor = Color.Gray,
            )
        }
    }
}

/**
 * The navigation graph (app/filter/ui/ScreenLambda kind 3), starting at the first tab's route; the bar's taps
 * navigate it through the app's navigator, which holds its controller while it is shown.
 */
@Composable
fun MainScreenContent(success: LoadSuccess<*>, padding: PaddingValues) {
    val context = LocalContext.current
    val navigator = koinInject<AppConfig>() as AppNavigator
    val navController = rememberNavController()
    val channels = success.navList().filterIsInstance<ChannelState>()
    val pagerStates = channels.map { channel -> rememberPagerState { channel.tabs.size } }
    DisposableEffect(navController) {
        navigator.controller = navController
        onDispose { navigator.controller = null }
    }
    // The graph's pages are laid out above the bar (the scaffold's padding), so none of them need the padding again.
    val graph = ScreenLambda(ArrayList(channels), PaddingValues(), context, ArrayList(pagerStates))
    NavHost(navController, startDestination = toNavItem(success.navList().first()).route, modifier = Modifier.padding(padding)) { graph(this) }
}
