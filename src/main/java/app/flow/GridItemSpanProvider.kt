/*
 * Gives each lazy grid item index a span: kind 0 makes every item span three cells, any other kind
 * two, whatever the item holds.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import app.model.Tag2 as TagItem

class GridItemSpanProvider(
    private val items: List<TagItem>,
    private val spanKind: Int,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val tag = items[index]
        return when (spanKind) {
            0 -> GridItemSpan(3)
            else -> GridItemSpan(2)
        }
    }
}
