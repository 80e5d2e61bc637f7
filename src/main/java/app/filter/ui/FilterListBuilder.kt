/*
 * Fills a LazyListScope from a state-held string list, rendering each entry with
 * FilterItemRenderer's caption branch.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.flow.ItemKeyFunction

internal class FilterListBuilder(
    private val listState: MutableState<List<String>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One snapshot feeds count, content type and renderer, so all three agree on size and
        // indices.
        val snapshot = listState.value

        scope.items(
            count = snapshot.size,
            key = null,
            contentType = ItemKeyFunction(snapshot, 17),
            itemContent = FilterItemRenderer(
                snapshot,
                0
            )
        )
    }
}
