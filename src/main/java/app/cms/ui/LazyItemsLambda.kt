/*
 * Renders one lazy-list entry by index. Variant 0 passes items[index] straight to content at the
 * fixed width. Any other variant treats the entry as a list and stacks its first and last elements
 * in a column.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class LazyItemsLambda(
    private val items: List<Any?>,
    private val content: @Composable (Dp, Any?) -> Unit,
    private val itemWidth: Dp,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        when (variant) {
            // index must be within items, or the lookup throws.
            0 -> content(itemWidth, items[index])
            else -> {
                // Each entry is a column of items: the first one, a gap, then the last one
                val column = items[index] as List<*>
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // first() throws on an empty column, and a failed List cast above throws for
                    // any non-list entry.
                    content(itemWidth, column.first())
                    Spacer(modifier = Modifier.height(8.dp))
                    // With a single element, only the first item is drawn.
                    column.drop(1).lastOrNull()?.let { last ->
                        content(itemWidth, last)
                    }
                }
            }
        }
    }
}
