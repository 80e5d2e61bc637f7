/*
 * Three navigation destination bodies, each a composable lambda over the back stack entry. The
 * player and uploader screens run inside SystemBarColors, while the heart screen gets a callback
 * wrapping the Koin-injected AppConfig.
 */
package app.shortvideo.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import effects.AppConfig
import app.video.NavCallback
import org.koin.compose.koinInject
import shortvideo.ui.FlyingHeartScreen
import screens.UploaderScreen
import app.theme3.SystemBarColors

internal val shortVideosDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SystemBarColors(content = PlayerScreenRoute)
}

internal val uploaderDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        SystemBarColors(false) {
            UploaderScreen(backStackEntry)
        }
    }

internal val flyingHeartDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val navigator = koinInject<AppConfig>()
    FlyingHeartScreen(navigator = NavCallback(navigator, 0))
}
