package screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import effects.AppConfig
import org.koin.compose.koinInject
import uploader.UploaderScreen as UploaderPage

/** The uploader destination: the page of the entry's "uploader-id"; back navigates up, a video opens the player. */
@Composable
fun UploaderScreen(entry: NavBackStackEntry) {
    val nav = koinInject<AppConfig>()
    UploaderPage(checkNotNull(entry.arguments?.getString("uploader-id")), NavCallback(nav, 19), NavGraphActions(nav, 21))
}
