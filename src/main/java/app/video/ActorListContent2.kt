/*
 * Shows a header, drawn on the app bar background, above a horizontal pager with one page per
 * region; each page shows that region's actors in a three-column paged grid. The header and the
 * pager share pagerState, so CounterContent sees the same current page the pager moves to. Each
 * page builds its own Pager over ActorPagingSource, and grid items pass clicks to onItemClick.
 */
package app.video

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.Region
import app.theme3.AppBarThemeLocal
import app.model.Actor
import androidx.compose.foundation.layout.Box
import app.video.ui.LazyGridPaginationContent
import app.ui.component.BackgroundContainer
import app.calreria.ClickActionHandler
import app.flow.ItemKeyFunction

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.ActorListContent2(
    regions: List<Region>,
    pagerState: PagerState,
    viewModel: ActorListViewModel,
    onItemClick: ClickActionHandler,
) {
    Column(
        modifier=Modifier.fillMaxSize(),
        verticalArrangement=Arrangement.Top,
        horizontalAlignment=Alignment.Start
    ) {
        BackgroundContainer(background=AppBarThemeLocal.current.background) {
            CounterContent(regions, pagerState)
        }
        // With no regions the pager is skipped, so regions[page] is never read from an empty list,
        // while the header still renders.
        if (regions.isNotEmpty()) {
            HorizontalPager(
                modifier=Modifier.weight(1f),
                state=pagerState,
                key=ItemKeyFunction(regions) { it.name },
            ) { page ->
                val region = regions[page]
                // Keyed on viewModel and region, so recomposition reuses one cached flow per page
                // instead of starting a new load; cachedIn keeps the loaded data for the view
                // model's scope.
                val items = remember(viewModel, region) {
                    // Loads 20 items per page and fetches the next page once the grid is within 5
                    // items of the end; without placeholders the count grows only as pages arrive.
                    Pager(PagingConfig(pageSize=20, prefetchDistance=5, enablePlaceholders=false)) {
                        ActorPagingSource(viewModel, region)
                    }.flow.cachedIn(viewModel.viewModelScope)
                }.collectAsLazyPagingItems()
                LazyGridPaginationContent(modifier=Modifier.fillMaxSize(), cells=GridCells.Fixed(3),
                    lazyPagingItems=items) { Box { ActorGridItemContent(it as Actor, onItemClick) } }
            }
        }
    }
}
