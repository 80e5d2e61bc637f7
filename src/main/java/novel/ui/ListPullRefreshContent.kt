/*
 * Renders a paged novel list with pull-to-refresh, packaged as a composable lambda that takes
 * scaffold padding. The outer Box applies that padding and attaches the pull-refresh gesture
 * driven by refreshState. Inside it, the list is filled from the view model's paging flow, and the
 * indicator is placed last in the same Box, so it draws above the list at the top centre.
 */
package novel.ui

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
import app.chapter.PaginationNovelContent
import app.discover.navigation.NavGraphActions
import novel.theme.NovelListScreenThemeData

@OptIn(ExperimentalMaterialApi::class)
class ListPullRefreshContent(
    private val refreshState: PullRefreshState,
    private val viewModel: NovelPageCountViewModel,
    private val screenTitle: String,
    private val themeData: NovelListScreenThemeData,
    private val onItemClick: NavGraphActions,
    private val isRefreshing: State<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(padding: PaddingValues) {

        // Padding comes before pullRefresh in the chain, so the gesture handling covers the
        // padded-in area rather than the insets.
        val modifier = Modifier.fillMaxSize()
            .padding(padding)
            .pullRefresh(refreshState)

        Box(modifier = modifier) {

            val listModifier = Modifier.fillMaxSize()
            // collectAsLazyPagingItems collects the flow during composition, so the list updates
            // as pages load or a refresh replaces them.
            val pagingItems = viewModel.pageCountFlow.collectAsLazyPagingItems()

            val listPadding = themeData.listContentPadding

            PaginationNovelContent(
                modifier = listModifier,
                items = pagingItems,
                title = screenTitle,
                contentPadding = listPadding,
                onItemClick = onItemClick,
            )

            // Reading isRefreshing.value here means a change to that state recomposes this
            // content, which shows or hides the spinner.
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
