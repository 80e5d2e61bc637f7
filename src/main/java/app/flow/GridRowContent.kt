/*
 * Draws the actor at the given index as a tile, in list style unless the layout mode is Grid; the
 * list must hold Actor items or the cast throws.
 */
package app.flow

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model.Actor

class GridRowContent(
    private val items: List<Any>,
    private val layoutMode: GridLayoutMode,
    private val userId: Long,
    private val onItemClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        ActorTile(
            actor = items[index] as Actor,
            isList = layoutMode != GridLayoutMode.Grid,
            userId = userId,
            onClick = onItemClick,
        )
    }
}
