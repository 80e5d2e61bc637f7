package app.video

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calreria.ClickActionHandler
import app.model.Region
import app.ui.component.ScreenBackgroundContainer
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * Actors by region: one page per region that is open to actors. A click on an actor goes to
 * propagate.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActorListScreen(
    vm: ActorListViewModel = koinViewModel(),
    propagate: ClickActionHandler
) {
    @Suppress("UNCHECKED_CAST")
    val regions = (vm.actorsState.value as StateFlow<List<Region>>).collectAsStateWithLifecycle().value
    val pagerState = rememberPagerState { regions.size }

    ScreenBackgroundContainer {
        ActorListContent2(regions, pagerState, vm, propagate)
    }
}
