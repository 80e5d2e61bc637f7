/*
 * Adds one lazy-list row per entry in items, with no keys, so rows are tracked by position.
 * ListItemSelector gives each row's content type, and ListItemContent draws it with the shared
 * event handler.
 */
package app.develop.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.cms.ui.ListItemSelector
import app.flow.ListItemContent
import app.ui.dispatch.ItemEventHandler

class ItemListContent(
    private val items: List<Any?>,
    private val itemContent: ItemEventHandler
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = items.size,
            key = null,
            contentType = ListItemSelector(items, 24),
            itemContent = { index -> ListItemContent(items = items, itemContent = itemContent, index = index) }
        )
    }
}
