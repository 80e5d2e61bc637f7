/*
 * The account view model is resolved with FilterMode.WatchHistory as its parameter, and its
 * videoFlow supplies the paged rows. The bar's title comes from the view model's type, and back
 * goes through its resources. Each loaded item becomes one row: its title in body1 above a
 * divider. A tap converts the item with toVideoItem and passes it to onClick.
 */
package history

import account.ui.AccountViewModel as MyVideosViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.FilterMode
import app.model.MediaItem
import app.model.VideoItem
import app.model.toVideoItem
import app.ui.component.AppTopBar
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/** The videos the member watched, latest first; a tap opens the video. */
@Composable
fun HistoryScreen(
    paddingValues: PaddingValues,
    onClick: (VideoItem) -> Unit,
    viewModel: MyVideosViewModel = koinViewModel { parametersOf(FilterMode.WatchHistory) },
) {
    // The paging items are collected in composition, so pages load as the list asks for indexes
    // rather than all at once.
    val items = viewModel.videoFlow.collectAsLazyPagingItems()
    // The caller's padding comes first and the status-bar inset is added inside it, so both apply.
    Column(Modifier.fillMaxSize().padding(paddingValues).statusBarsPadding()) {
        AppTopBar(title = viewModel.type.title, onBack = viewModel.resources::navigateUp)
        LazyColumn(Modifier.fillMaxSize()) {
            // Reading items[index] is what makes paging load pages near that index; a null item (a
            // placeholder) leaves its slot empty until it loads.
            items(items.itemCount) { index ->
                val item = items[index] ?: return@items
                // Padding is applied after clickable, so the padded area is part of the tap target
                // across the full width.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick(item.toVideoItem()) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
                // Follows every row, including the last.
                Divider()
            }
        }
    }
}
