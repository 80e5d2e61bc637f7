/*
 * Stacks the paged comic list and a pull-to-refresh indicator in one Box. The Box's pullRefresh
 * modifier feeds drag gestures into pullRefreshState, and the indicator shows the refreshing flag
 * read from its State.
 */
package app.comic2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.discover.navigation.NavGraphActions
import app.locals.LocalAvatarStyle
import app.ui.comic.ComicList

/** Scaffold body of the comic list: the paged list with a pull-to-refresh indicator on top. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBoxContent(
    pullRefreshState: PullRefreshState,
    viewModel: PageViewModel,
    currentRoute: String,
    onItemClick: NavGraphActions,
    refreshing: State<Boolean>,
    paddingValues: PaddingValues,
) {
    // padding is applied before pullRefresh, so both the pull gesture area and the children sit
    // inside the scaffold's insets.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .pullRefresh(pullRefreshState)
    ) {
        // The paging flow is collected here during composition. The list's inner spacing comes
        // from LocalAvatarStyle, separate from the scaffold padding the Box already applied.
        ComicList(
            modifier = Modifier.fillMaxSize(),
            items = viewModel.comics.collectAsLazyPagingItems(),
            currentRoute = currentRoute,
            contentPadding = LocalAvatarStyle.current.contentPadding,
            onItemClick = onItemClick,
        )
        // It is declared after ComicList, so it draws on top of it, pinned to the top centre.
        // Reading refreshing.value here recomposes the indicator whenever the flag changes.
        PullRefreshIndicator(
            refreshing = refreshing.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
