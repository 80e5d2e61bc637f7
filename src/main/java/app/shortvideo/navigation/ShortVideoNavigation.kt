package app.shortvideo.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.util3.ShortVideoPlayerSystemBarColors as ShortVideoPlayerHost
import domain.VideoQuery
import effects.AppConfig
import effects.AppNavigator
import effects.navigateTo
import mapping.toQuery
import navigation.NavigationComposableLambda
import org.koin.compose.koinInject
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import shortvideo.ui.ShortVideosPlayerScreen

/**
 * 构建短视频播放路由
 */
fun NavGraphBuilder.composeShortVideoPlayerScreen(
    onPageChanged: (Int) -> Unit,
    onVideoIdChanged: (Int) -> Unit,
) {
    // toRoute decodes PlayerRoute from each back stack entry, so every entry plays its own playlist
    // and advertisement flag.
    composable<PlayerRoute> { backStackEntry ->
        val route = backStackEntry.toRoute<PlayerRoute>()
        val videoId = route.playlistId
        val navigator = koinInject<AppConfig>()
        ShortVideoPlayerHost {
            // Back navigates up, an uploader opens its page (TextValue), a tag its short-video list.
            ShortVideosPlayerScreen(Modifier, videoId, route.hasAdvertisement, NavCallback(navigator, 0), NavGraphActions(navigator, 22), NavigationComposableLambda(navigator, 0), onPageChanged, onVideoIdChanged)
        }
    }
}

/**
 * The cast requires the injected controller to be AppNavigator. Any other
 * implementation throws ClassCastException.
 */
fun AppConfig.navigateShortVideoPlayer(playlistId: String, hasAdvertisement: Boolean) {
    (this as AppNavigator).navController().navigate(
        PlayerRoute(
            playlistId = playlistId,
            hasAdvertisement = hasAdvertisement,
        ),
    )
}

fun AppConfig.popWithPlayerResult(
    pageTitle: String,
    query: VideoQuery,
    random: Boolean,
) {
    val controller = (this as AppNavigator).navController()
    // The next screen reads these values from its previous back stack entry.
    controller.currentBackStackEntry?.savedStateHandle?.apply {
        // These keys must match the ones PlayerScreenRoute reads. They are set before navigating
        // because this entry then becomes the previous one.
        this["page-title"] = pageTitle
        this["q"] = query.toQuery()
        this["random"] = random
    }
    controller.navigateTo(ShortVideosRoute)
}

/** Opens the player at route; singleTop reuses a player already on top instead of stacking one. */
fun navigateToPlayer(nav: AppConfig, route: PlayerRoute, singleTop: Boolean) {
    (nav as AppNavigator).navController().navigate(route) { launchSingleTop = singleTop }
}
