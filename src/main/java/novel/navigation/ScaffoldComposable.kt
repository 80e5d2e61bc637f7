/*
 * Renders the test novel cover screen, with list and novel-click handlers built from the injected
 * AppConfig. NavigationLambdas reaches it through the shared instance inside the system bar
 * wrapper.
 */
package novel.navigation

import androidx.compose.runtime.Composable
import app.systembars.FullScreenCallback
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import effects.AppConfig
import novel.ui.TestNovelCoverScreen
import org.koin.compose.koinInject

class ScaffoldComposable {
    @Composable
    operator fun invoke(fullScreen: FullScreenCallback) {
        val config = koinInject<AppConfig>()
        TestNovelCoverScreen(
            onNavigateToList = NavCallback(config, 0),
            onNovelClick = NavGraphActions(config, 8),
        )
    }

    companion object {
        val instance = ScaffoldComposable()
    }
}
