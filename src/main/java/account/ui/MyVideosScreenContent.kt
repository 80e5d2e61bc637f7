/*
 * Lays out a full-size column with a themed backdrop holding tab content above a tab row and
 * pager. A view model obtained through Koin, with screenState as its parameter, supplies the tab
 * list. One pager state is passed to both parts, so the selected tab and the visible page stay in
 * step. The tab, refresh, load-more and retry callbacks are forwarded unchanged to the tab row and
 * pager.
 */
package account.ui

import account.ui.AccountViewModel as MyVideosViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.FilterMode
import app.theme3.AppBarThemeData
import app.theme3.LocalAppBarTheme
import app.ui.component.BackdropContainer
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun BoxScope.MyVideosScreenContent(
    screenState: FilterMode,
    onTabSelected: (Int) -> Unit,
    onRefresh: (Int) -> Unit,
    onLoadMore: (Int) -> Unit,
    onRetry: (Int) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val appBarThemeData: AppBarThemeData = LocalAppBarTheme.current

        // Keyed on screenState, so a new parameters lambda is built only when the mode changes and
        // not on every recomposition.
        val filter = remember(screenState) { { parametersOf(screenState) } }

        val viewModel =
            koinViewModel<MyVideosViewModel>(
                parameters = filter,
            )
        // Starts as an empty list before the first emission.
        val myVideosState = viewModel.tabs.collectAsStateWithLifecycle(emptyList())
        val myVideosList = myVideosState.value
        // The page count follows the list size, so with the empty initial list the pager has 0
        // pages.
        val tabsPagerState = rememberPagerState(initialPage = 0, pageCount = { myVideosList.size })

        BackdropContainer(
            backgroundSpec = appBarThemeData.backgroundSpec,
        ) {
            MyVideosTabsContent(
                screenState,
                myVideosList,
                tabsPagerState,
                viewModel,
            )
        }
        CustomPaddingTabRowAndTabPager(
            modifier =
                Modifier.fillMaxWidth(),
            pagerState = tabsPagerState,
            onTabSelected = onTabSelected,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
            onRetry = onRetry,
        )
    }
}
