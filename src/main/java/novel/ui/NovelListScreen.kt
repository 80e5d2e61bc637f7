/*
 * Shows a pull-to-refresh novel list whose view model Koin builds from the request and the
 * download flag. The page count and loading flag are collected as lifecycle-aware state, the
 * loading flag drives the pull-refresh indicator, and a pull launches a data fetch together with a
 * novel refresh. The screen body is a ScreenContentLambda of kind 1 placed inside SystemBarColors.
 */
package novel.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.NovelRequest
import app.comic2.ScreenContentLambda
import app.discover.navigation.NavGraphActions
import app.theme3.SystemBarColors
import app.theme3.ThemeModeHelper
import app.video.NavCallback
import novel.theme.LocalNovelListScreenTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NovelListScreen(
    title: String,
    request: NovelRequest,
    navigator: NavCallback,
    content: NavGraphActions,
    isDownloaded: Boolean,
) {
    val viewModel: NovelPageCountViewModel =
        koinViewModel {
            parametersOf(request, isDownloaded)
        }

    // novelCount stays null until pageCalculator first emits, so the content must cope with a
    // missing count.
    val novelCount by viewModel.pageCalculator.collectAsStateWithLifecycle(initialValue = null)
    val settings = LocalNovelListScreenTheme.current
    val mode = ThemeModeHelper.LocalThemeMode.current
    val lifecycleState = viewModel.isLoadingState.collectAsStateWithLifecycle()
    // Using the view model's loading flag keeps the indicator in step with the work that onRefresh
    // starts through lambda kind 0.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing =
                lifecycleState.value,
            onRefresh =
                { NovelViewModelLambda(viewModel, 0).invoke() },
        )
    // A theme value for darkStatusIcons wins; when it is null the icons follow the theme mode, so
    // a null setting falls back to isDark(mode).
    SystemBarColors(
        lightIcons =
            settings.darkStatusIcons ?: ThemeModeHelper.isDark(mode),
        content =
            { controller -> ScreenContentLambda(
                settings =
                    settings,
                title =
                    title,
                navigator =
                    navigator,
                pullRefreshState =
                    pullRefreshState,
                viewModel =
                    viewModel,
                novelCount =
                    novelCount,
                onItemClick =
                    content,
                isLoadingState =
                    lifecycleState,
                kind =
                    1,
            )(controller) }, // called as the class it is: a class's @Composable invoke has no Function3.invoke for SystemBarColors to call
    )
}
