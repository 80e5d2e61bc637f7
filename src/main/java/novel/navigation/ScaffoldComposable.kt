package novel.navigation

import androidx.compose.runtime.Composable
import app.systembars.FullScreenCallback
import effects.AppConfig
import novel.ui.TestNovelCoverScreen
import org.koin.compose.koinInject

/**
 * Content for NavigationLambdas.testNovelCover. Routes and actions come from the AppConfig that
 * Koin injects.
 */
class ScaffoldComposable {
    @Composable
    operator fun invoke(fullScreen: FullScreenCallback) {
        val config = koinInject<AppConfig>()
        TestNovelCoverScreen(
            onNavigateToNovelList = config.defaultNavRoutes::toNovelList,
            onNavigate = config.defaultNavActions::navigate,
        )
    }

    companion object {
        /**
         * One shared instance that the composable branch reuses.
         */
        val instance = ScaffoldComposable()
    }
}
