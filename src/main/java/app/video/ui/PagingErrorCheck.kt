/*
 * Returns true while the paging items' refresh load state is an error, rechecked on every call.
 */
package app.video.ui

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

class PagingErrorCheck(private val pagingItems: LazyPagingItems<*>) : () -> Boolean {
    override fun invoke(): Boolean {
        return pagingItems.loadState.refresh is LoadState.Error
    }
}
