/*
 * Captures every argument of one PaginationContent call and replays it when invoked with a
 * Composer. This is the (Composer, Int) shape Compose uses to restart a composable during
 * recomposition.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * Re-invokes [PaginationContent] with the captured arguments on recomposition.
 */
internal class PagingGridRecomposer(
    private val modifier: Modifier,
    private val modifier1: Modifier,
    private val paddingValues: PaddingValues,
    private val lazyPagingItems: LazyPagingItems<*>,
    private val gridCells: GridCells,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val verticalArrangement: Arrangement.Vertical,
    private val paginationContentLambda: ComposableLambda,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. The changed value captured at construction is passed every
     * time instead.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Precondition: gridCells must be GridCells.Fixed, or the cast throws ClassCastException.
        // The LazyPagingItems cast is unchecked, because only its erased element type changes.
        @Suppress("UNCHECKED_CAST")
        PaginationContentHost.PaginationContent(
            modifier = modifier,
            gridModifier = modifier1,
            contentPadding = paddingValues,
            pagingItems = lazyPagingItems as LazyPagingItems<Any>,
            columns = gridCells as GridCells.Fixed,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            itemContent = paginationContentLambda,
            `$composer` = composer,
            changed = changed
        )
    }
}
