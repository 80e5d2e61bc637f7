package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * Re-invokes [PaginationContent] with the captured arguments on recomposition.
 */
private class PagingGridRecomposer(
    private val modifier: Modifier,
    private val modifier1: Modifier,
    private val paddingValues: PaddingValues,
    private val lazyPagingItems: LazyPagingItems<*>,
    private val gridCells: GridCells,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val verticalArrangement: Arrangement.Vertical,
    private val paginationContentLambda: ComposableLambda,
) : () -> Unit {
    /**
     * Replays PaginationContent with the captured arguments. A new instance is needed when any
     * input changes.
     */
    override fun invoke() {
        PaginationContent(
            modifier = modifier,
            modifier1 = modifier1,
            paddingValues = paddingValues,
            lazyPagingItems = lazyPagingItems,
            gridCells = gridCells as GridCells.Fixed,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            content = paginationContentLambda
        )
    }
}
