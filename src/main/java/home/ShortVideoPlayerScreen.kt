/*
 * Decodes the PlayerRoute from the current entry and passes its playlist id and advertisement flag
 * to ShortVideosPlayerScreen, wrapped in ShortVideoPlayerSystemBarColors. The player's navigation
 * callbacks are built from the Koin navigator: NavCallback kind 0, NavGraphActions kind 22 and
 * NavigationComposableLambda kind 0. Page and video-id changes are forwarded to the caller's two
 * callbacks.
 */
package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.toRoute
import app.discover.navigation.NavGraphActions
import app.shortvideo.navigation.PlayerRoute
import app.util3.ShortVideoPlayerSystemBarColors
import app.video.NavCallback
import effects.AppConfig
import effects.currentEntry
import navigation.NavigationComposableLambda
import org.koin.compose.koinInject
import shortvideo.ui.ShortVideosPlayerScreen

/** The player route's screen: the playlist of the entry's [PlayerRoute], as composeShortVideoPlayerScreen shows it. */
@Composable
fun ShortVideoPlayerScreen(onPageChanged: (Int) -> Unit, onVideoIdChanged: (Int) -> Unit) {
    // Only valid when composed as a NavHost destination whose route is PlayerRoute.
    val route = currentEntry().toRoute<PlayerRoute>()
    val navigator = koinInject<AppConfig>()
    ShortVideoPlayerSystemBarColors {
        ShortVideosPlayerScreen(Modifier, route.playlistId, route.hasAdvertisement, NavCallback(navigator, 0), NavGraphActions(navigator, 22), NavigationComposableLambda(navigator, 0), onPageChanged, onVideoIdChanged)
    }
}
