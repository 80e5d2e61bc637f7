/*
 * Wraps a refreshable list screen in BackgroundContainer painted with the theme's background. One
 * ScreenContent overload shows comics through ComicListBackground, and the other shows novels
 * through NovelListBackground. ScreenContentLambda holds the novel screen's arguments as fields.
 * Its invoke composes that screen for a given SystemBarsController.
 */
package app.comic2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.discover.navigation.NavGraphActions
import app.locals.AvatarStyle
import app.novel.NovelListBackground
import novel.ui.NovelPageCountViewModel
import app.ui.component.BackgroundContainer
import app.video.NavCallback
import novel.theme.NovelListScreenThemeData
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.systembars.SystemBarsController
import novel.ui.NovelListScaffold

/**
 * Comic variant: the background colour comes from AvatarStyle, and the other arguments pass
 * straight to ComicListBackground.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenContent(
    colorScheme: AvatarStyle,
    title: String,
    onBack: NavCallback,
    pullRefreshState: PullRefreshState,
    viewModel: PageViewModel,
    currentRoute: String,
    onItemClick: NavGraphActions,
    refreshing: State<Boolean>,
) {
    // The container paints colorScheme.background behind the transparent comic scaffold.
    BackgroundContainer(background = colorScheme.background) {
        ComicListBackground(title, onBack, pullRefreshState, viewModel, currentRoute, onItemClick, refreshing)
    }
}

/**
 * Novel variant: it takes NovelListScreenThemeData and a NovelPageCountViewModel, and passes the
 * theme data on to NovelListBackground as well.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScreenContent(
    themeData: NovelListScreenThemeData,
    title: String,
    onBack: NavCallback,
    pullRefreshState: PullRefreshState,
    viewModel: NovelPageCountViewModel,
    currentRoute: String,
    onItemClick: NavGraphActions,
    refreshing: State<Boolean>,
) {
    // The theme's background is painted behind the novel list.
    BackgroundContainer(background = themeData.background) {
        NovelListBackground(title, onBack, pullRefreshState, viewModel, currentRoute, themeData, onItemClick, refreshing)
    }
}

/**
 * The novel list screen inside its system bars (kind 1, the one kind its caller uses): the theme's background behind
 * [NovelListScaffold], whose list is titled with [title]. [novelCount] is the list's page count, null until worked out.
 */
@OptIn(ExperimentalMaterialApi::class)
class ScreenContentLambda(
    private val settings: NovelListScreenThemeData,
    private val title: String,
    private val navigator: NavCallback,
    private val pullRefreshState: PullRefreshState,
    private val viewModel: NovelPageCountViewModel,
    private val novelCount: Int?,
    private val onItemClick: NavGraphActions,
    private val isLoadingState: State<Boolean>,
    private val kind: Int,
) : @Composable (SystemBarsController) -> Unit {
    /**
     * Composes the stored fields each time the function object is invoked.
     */
    @Composable
    override fun invoke(controller: SystemBarsController) {
        // fillMaxSize makes the background cover the whole screen, not just the list's size.
        BackgroundContainer(Modifier.fillMaxSize(), settings.background) {
            // NovelListScaffold is built from the stored fields, and its result is applied to
            // this.
            NovelListScaffold(title, navigator, pullRefreshState, viewModel, title, settings, onItemClick, isLoadingState)(this)
        }
    }
}
