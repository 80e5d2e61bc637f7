/*
 * Returns a check of the current item count; zero items gives false.
 */
package app.ui.component

import androidx.paging.compose.LazyPagingItems

fun <T : Any> HasItemsCheck(pagingItems: LazyPagingItems<T>): () -> Boolean {
    return {
        pagingItems.itemCount > 0
    }
}
