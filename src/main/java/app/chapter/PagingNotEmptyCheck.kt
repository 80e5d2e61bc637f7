/*
 * True once the paged list has at least one slot, loaded or not.
 */
package app.chapter

class PagingNotEmptyCheck(private val pagingItems: androidx.paging.compose.LazyPagingItems<Any>) : () -> Boolean {
    override fun invoke(): Boolean {
        return pagingItems.itemCount > 0
    }
}
