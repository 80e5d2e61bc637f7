package app.video.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Lazy grid span lambda: every item takes [span] columns. */
class ComposableDispatchLambda<T>(private val span: Int = 6) : (LazyGridItemSpanScope, T) -> GridItemSpan {
    /**
     * Scope and item are ignored, so every item gets the same span.
     */
    override fun invoke(scope: LazyGridItemSpanScope, item: T): GridItemSpan = GridItemSpan(span)
}
