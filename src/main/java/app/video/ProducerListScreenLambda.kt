/*
 * Lays out the producer list screen as a full-size column. The themed header sits on top, with a
 * paginated grid of producer cells below it, backed by the given paging items. Tapping a cell
 * reports that producer to onItemClick.
 */
package app.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.model.Producer
import app.theme3.AppBarThemeLocal
import app.ui.component.BackgroundContainer
import app.video.ui.LazyGridPaginationContent

@Suppress("FunctionName")
internal fun ProducerListScreenLambda(
    lazyPagingItems: LazyPagingItems<Producer>,
    onItemClick: (Producer) -> Unit,
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackgroundContainer(background = AppBarThemeLocal.current.background, content = ProducerListBackgroundLambda)
        // The grid is fixed at four columns per row, and each item is drawn by the Producer
        // overload of ProducerListContent.
        LazyGridPaginationContent(
            modifier = Modifier.fillMaxSize(),
            false,
            lazyPagingItems = lazyPagingItems,
            itemContent = ProducerListContent(onItemClick = onItemClick),
            cells = GridCells.Fixed(4)
        )
    }
}
