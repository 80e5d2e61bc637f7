/*
 * Exposes a paging list's current refresh load state as a parameterless function.
 */
package app.video.ui

import androidx.paging.compose.LazyPagingItems

class PagingItemCountProvider(private val pagingItems: LazyPagingItems<*>) : () -> Any? {
    override fun invoke(): Any? = pagingItems.loadState.refresh
}
