/*
 * Bundles three behaviours into one function object selected by mode: mode 0 and any mode other
 * than 1 add one lazy-row cell per source entry, while mode 1 transforms a pager page's graphics
 * layer. source, content and itemSpacing are read differently per mode and the scope is cast to
 * match, so callers must pass the receiver that mode expects.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.asn12.ActionRunner
import app.flow.ItemKeyFunction
import app.prefs.CommonHelpers
import app.ranges.FloatClamp
import app.calreria.ClickActionHandler
import kotlin.math.abs

/**
 * 把 LazyRow 内容与翻页图层变换收集为一个带参数的生成器对象。
 */
class HorizontalListBuilder(
    val source: Any?,
    val content: Any?,
    val itemSpacing: Float,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val s = scope as LazyListScope
                val items = source as List<*>
                s.items(items.size, null, ItemKeyFunction(items, 22)) { index -> RegisterCoroutine(items, content, itemSpacing, 0)(this, index) }
            }
            1 -> {
                val gs = scope as GraphicsLayerScope
                val pager = content as PageIndex
                val page = CommonHelpers.getPageOffset(source as PagerState, pager.original)
                // Only pages with a positive offset are moved and scaled; the other pages keep
                // their layer as it is.
                if (page > 0f) {
                    gs.transformOrigin = TransformOrigin(0f, 0.5f)
                    gs.translationX = (gs.size.width + itemSpacing) * page
                    // Scale and alpha share one value, ActionRunner.lerp(0.85, 1, t), where t is 1
                    // minus the offset clamped to 0..1; an offset of 0.5 gives t = 0.5.
                    val v = ActionRunner.lerp(0.85f, 1f, 1f - FloatClamp.clamp(abs(page), 0f, 1f))
                    gs.scaleX = v
                    gs.scaleY = v
                    gs.alpha = v
                }
            }
            else -> {
                val s = scope as LazyListScope
                val items = source as List<*>
                s.items(items.size, null, ItemKeyFunction(items, 25)) { index -> ListItemContent(items, itemSpacing, content, 0)(this, index) }
            }
        }
    }

    /**
     * Used for the default branch: items become source, the click handler becomes content, and
     * mode is fixed at 2.
     */
    constructor(items: List<*>, itemWidth: Float, onClick: ClickActionHandler) : this(items, onClick, itemWidth, 2)
}
