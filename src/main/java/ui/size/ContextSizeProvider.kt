/*
 * Builds a square size bound from the display's longer side, and compares providers by their
 * Context.
 */
package ui.size

import android.content.Context
import t2.Drawables

class ContextSizeProvider(val context: Context) : CacheFactory {
    override fun createCache(drawables: Drawables): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // Taking the longer side makes the bound independent of orientation: 1080x2400 and
        // 2400x1080 both give 2400.
        val maxDisplaySide = maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val sizedCache = SizedCache(maxDisplaySide)
        return Size2(sizedCache, sizedCache)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextSizeProvider) return false
        return this.context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
