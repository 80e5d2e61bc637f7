/*
 * Shared function objects where type 0 returns a two-column GridItemSpan and every other type
 * returns Unit, all ignoring their argument.
 */
package app.video.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan

class GridSpanSelector(private val type: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // Only type 0 yields a span; the other types ignore their argument
        return when (type) {
            0 -> GridItemSpan(2)
            1 -> Unit
            2 -> Unit
            else -> Unit
        }
    }

    /**
     * The four instances are created once, so callers reuse the same objects instead of allocating
     * a new function each time.
     */
    companion object {
        val itemSpan = GridSpanSelector(0)
        val booleanSink = GridSpanSelector(1)
        val itemSink = GridSpanSelector(2)
        val defaultSink = GridSpanSelector(3)
    }
}
