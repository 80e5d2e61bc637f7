/*
 * Fills a LazyListScope with one lazy item per list entry. Each item is drawn by a ListItemContent
 * built from the same list, spacing and action lambda, plus that item's index.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.flow.ItemKeyFunction
import kotlinx.collections.immutable.ImmutableList

class LazyRowContent(
    private val items: ImmutableList<Any?>,
    private val spacing: Float,
    private val itemContent: ItemActionLambda
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(receiver: LazyListScope) {
        val count = this.items.size

        // By position, null fills the key argument, so items are keyed by index, and
        // ItemKeyFunction fills the contentType slot.
        receiver.items(
            count, null,
            ItemKeyFunction(this.items, 28),
        ) { index -> ListItemContent(items, spacing, itemContent, 1)(this, index) }
    }
}
