/*
 * Puts the comic list in a Scaffold whose top bar is ListTopBar with the title and back callback.
 * The remaining arguments go unchanged to PullRefreshBoxContent.
 */
package app.comic2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.discover.navigation.NavGraphActions
import app.ui.common.ListTopBar
import app.video.NavCallback

/** Transparent scaffold drawn over the list background, with the title bar and the refreshable list. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicListBackground(
    title: String,
    onBack: NavCallback,
    pullRefreshState: PullRefreshState,
    viewModel: PageViewModel,
    currentRoute: String,
    onItemClick: NavGraphActions,
    refreshing: State<Boolean>,
) {
    // The transparent background lets whatever the caller draws behind show through. paddingValues
    // keeps the list below the top bar.
    Scaffold(
        topBar = { ListTopBar(title, onBack) },
        backgroundColor = Color.Transparent,
    ) { paddingValues ->
        PullRefreshBoxContent(pullRefreshState, viewModel, currentRoute, onItemClick, refreshing, paddingValues)
    }
}
