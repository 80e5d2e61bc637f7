/*
 * Fills a lazy grid with one slot per entry counted in the paging items. Each slot's content is a
 * ScreenContentLambda of kind 0x01 that wraps the paging items and itemContent.
 */
package app.ui.component

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.paging.compose.LazyPagingItems
import app.discover.navigation.ScreenContentLambda

/**
 * The grid body: one item per paged entry, each rendered by [itemContent].
 */
private class LazyGridPagingContent(
    private val lazyPagingItems: LazyPagingItems<*>,
    private val itemContent: ComposableLambda,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // itemCount is read once per invoke, so a later change in count only shows when the grid
        // content is built again.
        val count = lazyPagingItems.itemCount
        val content = itemContent
        scope.items(
            count = count,
            itemContent = ScreenContentLambda(0x01, lazyPagingItems, content)
        )
    }
}
