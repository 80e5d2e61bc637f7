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

/**
 * Comic variant: the avatar style supplies the background drawn behind the transparent list
 * scaffold.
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
    BackgroundContainer(background = colorScheme.background) {
        ComicListBackground(title, onBack, pullRefreshState, viewModel, currentRoute, onItemClick, refreshing)
    }
}

/**
 * Novel variant: the layout is the same, but the theme data is also handed to the list for its own
 * styling.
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
    // The background is drawn first, and the list scaffold above it stays transparent.
    BackgroundContainer(background = themeData.background) {
        NovelListBackground(title, onBack, pullRefreshState, viewModel, currentRoute, themeData, onItemClick, refreshing)
    }
}
