/*
 * Applies a scroll-dependent transform to one pager page's graphics layer, invoked by Compose with
 * the layer's scope. Each mode reads the page's offset from CommonHelpers.getPageOffset and clamps
 * its size to 0..1. It then interpolates scale and alpha from a floor at one page away up to 1 at
 * zero.
 */
package app.channel

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.util.lerp
import app.prefs.CommonHelpers
import kotlin.jvm.internal.Lambda
import kotlin.math.absoluteValue

class PageTransformLambda(
    val pagerState: PagerState,
    val pageIndex: Int,
    val mode: Int,
) : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val scope = graphicsLayer
        // Mode 0 slides an incoming page from its left edge and fades it in;
        // the other modes only scale and fade by the page's distance.
        when (mode) {
            0 -> {
                val offset = app.prefs.CommonHelpers.getPageOffset(pagerState, pageIndex)
                // Only a positive offset is transformed; at zero or below, this mode sets nothing.
                if (offset > 0) {
                    scope.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0f, 0.5f)
                    // Shifts by the offset in page widths: a 1000 px page at offset 0.3 moves 300
                    // px right.
                    scope.translationX = scope.size.width * offset
                    // Offset 0.3 gives 0.85 + 0.15 × 0.7 = 0.955, used for scale and alpha alike.
                    val s = lerp(0.85f, 1f, 1f - offset.absoluteValue.coerceIn(0f, 1f))
                    scope.scaleX = s; scope.scaleY = s; scope.alpha = s
                }
            }
            1 -> {
                val offset = app.prefs.CommonHelpers.getPageOffset(pagerState, pageIndex).absoluteValue
                // Offset 0.5 gives scale 0.925 and, below, alpha 0.9.
                val s = lerp(0.85f, 1f, 1f - offset.coerceIn(0f, 1f))
                scope.scaleX = s; scope.scaleY = s
                scope.alpha = lerp(0.8f, 1f, 1f - offset.coerceIn(0f, 1f))
            }
            // Mode 2 and every other value repeat mode 1.
            2 -> {
                val offset = app.prefs.CommonHelpers.getPageOffset(pagerState, pageIndex).absoluteValue
                val s = lerp(0.85f, 1f, 1f - offset.coerceIn(0f, 1f))
                scope.scaleX = s; scope.scaleY = s
                scope.alpha = lerp(0.8f, 1f, 1f - offset.coerceIn(0f, 1f))
            }
            else -> {
                val offset = app.prefs.CommonHelpers.getPageOffset(pagerState, pageIndex).absoluteValue
                val s = lerp(0.85f, 1f, 1f - offset.coerceIn(0f, 1f))
                scope.scaleX = s; scope.scaleY = s
                scope.alpha = lerp(0.8f, 1f, 1f - offset.coerceIn(0f, 1f))
            }
        }
        return
    }
}
