/*
 * Renders one grid cell of paged media as a video cover with 4dp padding at full width; the item
 * at the index is converted with toVideoItem, and a tap goes to the given handler through a lambda
 * kept until onClick changes.
 */
package app.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem
import app.model.toVideoItem
import app.calreria.ClickActionHandler
import app.video.ui.VideoCover

class GridItemContent2(
    private val pagingItems: LazyPagingItems<MediaItem>,
    private val onClick: ClickActionHandler
){
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // A null paging item, such as a placeholder not yet loaded, becomes a null item for the
        // cover.
        VideoCover(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth(),
            item = pagingItems[index]?.toVideoItem(),
            styleProvider = null,
            onClick = remember(onClick) { { onClick(it) } }
        )
    }
}
