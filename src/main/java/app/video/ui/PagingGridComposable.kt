/*
 * Holds every argument of one LazyGridPaginationContent call so the grid can be composed again
 * with the same values. invoke forwards them in order, together with the composer the runtime
 * supplies. The flags given to invoke are not used: the stored changed mask gets its low bit set
 * through updateChangedFlags, and defaults is passed through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.video.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ads.AdConfig

/** Restart scope that recomposes [LazyGridPaginationContent] with the captured arguments. */
class PagingGridComposable(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val gridState: LazyGridState,
    private val columns: GridCells,
    private val pagingItems: LazyPagingItems<*>,
    private val adConfig: AdConfig,
    private val contentPadding: PaddingValues,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val verticalArrangement: Arrangement.Vertical,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        LazyGridPaginationContent(
            modifier, enabled, gridState, columns, pagingItems, adConfig, contentPadding,
            horizontalArrangement, verticalArrangement, content, composer,
            updateChangedFlags(changed or 1), defaults
        )
    }
}
