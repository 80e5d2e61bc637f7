/*
 * Returns true when the paged media list currently holds at least one item.
 */
package shortvideo.ui

import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem

class HasItemsLambda(val pagingItems: LazyPagingItems<MediaItem>) : Function0<Boolean> {
    override fun invoke() = pagingItems.itemCount > 0
}
