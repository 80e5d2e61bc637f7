package app.flow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.calreria.ClickActionHandler
import app.model.MediaItem
import kotlinx.coroutines.flow.Flow

/**
 * One page of LongAndShortVideoResult: page 0 the hottest videos of the view model's filters
 * (pagedItemsSecond), any other page the newest (pagedItems), two covers a row; a tapped cover
 * goes to [onAction].
 */
@Composable
fun LongAndShortVideoPage(viewModel: ProductListViewModel, onAction: ClickActionHandler, page: Int) {
    @Suppress("UNCHECKED_CAST")
    val source = (if (page == 0) viewModel.pagedItemsSecond else viewModel.pagedItems) as Flow<PagingData<MediaItem>>
    val items = source.collectAsLazyPagingItems()
    LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize(), contentPadding = PaddingValues(4.dp)) {
        items(items.itemCount) { index -> GridItemContent2(items, onAction)(this, index) }
    }
}
