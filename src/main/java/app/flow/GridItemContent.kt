/*
 * Draws one grid cell by index, choosing the tile composable from kind and casting the item to the
 * matching model type.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model.Actor
import app.model.Producer2
import app.model.Tag2

class GridItemContent(
    private val items: List<Any>,
    private val userId: Long,
    private val onItemClick: (Any) -> Unit,
    private val kind: Int,
) {
    // kind picks the tile used for the item: 0 actors, 1-3 producers, anything else tags
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        when (kind) {
            0 -> ActorTile(
                actor = items[index] as Actor,
                userId = userId,
                onClick = onItemClick,
            )
            1, 2, 3 -> ProducerTile(
                producerWork = items[index] as Producer2,
                userId = userId,
                accentColor = null,
                onClick = onItemClick,
            )
            else -> TagTile(
                work = items[index] as Tag2,
                userId = userId,
                onClick = onItemClick,
            )
        }
    }
}
