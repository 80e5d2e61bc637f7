/*
 * Returns the paged list's current refresh load state, read on each call.
 */
package app.chapter

class LoadStateProvider(private val pagingItems: androidx.paging.compose.LazyPagingItems<Any>) : () -> Any {
    override fun invoke(): Any {
        return pagingItems.loadState.refresh
    }
}
