package app.wallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.discover.navigation.NavGraphActions
import app.chapter.VideoActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Game grid content.
 * Displays visible games in a 4-column grid and scrolls back to the top when requested.
 */
internal fun GameGridContent(
    viewModel: BrowseViewModel,
    onBannerClick: NavGraphActions,
    coroutineScope: CoroutineScope
): @Composable () -> Unit = {
    val gridState = rememberLazyGridState()
    val shouldScrollToTop = viewModel.item.collectAsStateWithLifecycle(null).value
    val visibleGames = viewModel.visibleItems.collectAsStateWithLifecycle(emptyList<Any?>()).value
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        state = gridState,
        contentPadding = PaddingValues(
            start = 4.dp, top = 0.dp,
            end = 4.dp, bottom = 4.dp
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = VideoActionLambda(visibleGames, viewModel, onBannerClick , 14))

    if (shouldScrollToTop == true)
        LaunchedEffect(Unit) { coroutineScope.launch(block = GridScrollToTop(gridState, viewModel)) }

    // Show the game error if present
    viewModel.gameError.value?.let { ShowGameError(it) }
}
