package app.filter.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Lets a grid item take the whole line. */
object FullLineSpan : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the full number of slots in a line, so the item takes the whole line.
        return GridItemSpan(scope.maxLineSpan)
    }
}
