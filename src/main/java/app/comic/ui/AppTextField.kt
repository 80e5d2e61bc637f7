package app.comic.ui

import androidx.compose.runtime.Composable
import app.comic.navigation.NavRouteData
import app.comic2.ComicDetailScreenContent
import app.theme3.SystemBarColors
import effects.AppConfig
import org.koin.compose.koinInject

/**
 * The comic detail destination (/comic?comicId=): ComicDetailScreenContent for [comicId] under the transparent
 * system bars (their controls are its full-screen callback); back and the web view go through the app's
 * navigator, and a chapter tap hands the reader's route to [onChapterClick].
 */
@Composable
fun AppTextField(comicId: String, onChapterClick: (NavRouteData) -> Unit) {
    val navigator = koinInject<AppConfig>()
    SystemBarColors { bars ->
        ComicDetailScreenContent(
            comicId = comicId,
            onBack = { navigator.navigateUp() },
            onNavigateToReader = onChapterClick,
            onNavigateToWebView = navigator,
            innerPadding = bars,
        )
    }
}
