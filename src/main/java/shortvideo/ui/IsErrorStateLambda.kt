/*
 * Returns true only when the paged list's refresh load state is an error, ignoring append and
 * prepend errors.
 */
package shortvideo.ui

import androidx.paging.compose.LazyPagingItems
import app.model.MediaItem

class IsErrorStateLambda(val pagingItems: LazyPagingItems<MediaItem>) : Function0<Boolean> {
    override fun invoke() = pagingItems.loadState.refresh is androidx.paging.LoadState.Error
}
