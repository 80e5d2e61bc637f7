package app.novel

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import novel.theme.NovelListScreenThemeData
import novel.ui.NovelListScaffold
import novel.ui.NovelPageCountViewModel

/** The novel list's transparent scaffold over the caller's background: [NovelListScaffold] composed in place. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BoxScope.NovelListBackground(
    title: String,
    onBack: NavCallback,
    pullRefreshState: PullRefreshState,
    viewModel: NovelPageCountViewModel,
    currentRoute: String,
    themeData: NovelListScreenThemeData,
    onItemClick: NavGraphActions,
    refreshing: State<Boolean>,
) = NovelListScaffold(title, onBack, pullRefreshState, viewModel, currentRoute, themeData, onItemClick, refreshing)(this)
