/*
 * Shows a grid of short videos. A one-off effect starts RefreshCoroutine, mirrorState is collected
 * starting from an empty list, and each cell is built by ShortVideoListItem from that list and the
 * view model.
 */
package app.develop.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.model.MediaItem

@Composable
fun TestShortVideoListContent(paddingValues: PaddingValues, viewModel: ConfigViewModel) {

    Box(Modifier
        .padding(paddingValues)
        .fillMaxSize()) {
        // The effect is keyed on the view model, so it runs on first composition and restarts only
        // when a different view model is passed, not on each recomposition.
        LaunchedEffect(key1 = viewModel) {
            RefreshCoroutine(viewModel, null).invokeSuspend(Unit)
        }
        val list = viewModel.mirrorState.collectAsState(initial = emptyList()).value
        // There are always three columns. For example, seven items make three rows, and the last
        // row holds one item.
        val gridCells = GridCells.Fixed(3)
        @Suppress("UNCHECKED_CAST")
        LazyVerticalGrid(columns = gridCells) {
            // The item count comes from list.size, and the list is cast unchecked to MediaItem for
            // the item factory.
            items(list.size, itemContent = ShortVideoListItem(list as List<MediaItem>, viewModel))
        }
    }
}
