/*
 * A restartable composable body that renders a paged lazy grid by forwarding ten captured values
 * to LazyGridPagination.
 */
package app.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import app.banner.ItemsInfo

/**
 * Holds every argument of one LazyGridPagination call, so the identical call can be replayed
 * whenever its scope recomposes.
 */
class GridContentComposable(
    private val component1: Modifier,
    private val component2: LazyGridState,
    private val component3: GridCells,
    private val component4: androidx.paging.compose.LazyPagingItems<Any>,
    private val component5: ItemsInfo,
    private val component6: PaddingValues,
    private val component7: Arrangement.Horizontal,
    private val component8: Arrangement.Vertical,
    private val component9: ComposableLambda,
    private val component10: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The captured component10 flags are reused with the
     * lowest bit set and passed through updateChangedFlags, so each replay passes the same inputs
     * as the original call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LazyGridPagination(
            pagingItems = component4,
            gridCells = component3,
            contentPadding = component6,
            modifier = component1,
            state = component2,
            horizontalArrangement = component7,
            verticalArrangement = component8,
            itemsInfo = component5,
            itemContent = component9,
            composer = composer,
            changed = updateChangedFlags(component10 or 1)
        )
    }
}
