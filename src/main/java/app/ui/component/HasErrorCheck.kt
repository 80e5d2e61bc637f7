/*
 * Returns a check that reads the current refresh state on each call; only refresh errors count,
 * not append or prepend errors.
 */
package app.ui.component

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

fun <T : Any> HasErrorCheck(pagingItems: LazyPagingItems<T>): () -> Boolean {

    return {
        pagingItems.loadState.refresh is LoadState.Error
    }
}
