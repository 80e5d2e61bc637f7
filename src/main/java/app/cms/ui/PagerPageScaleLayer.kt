/*
 * Scales and fades a pager page according to its distance from the current position. It runs as a
 * graphics-layer block, so the change is applied at draw time.
 */
package app.cms.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.prefs.CommonHelpers
import app.asn12.ActionRunner
import app.ranges.FloatClamp

class PagerPageScaleLayer(
    private val pagerState: PagerState,
    private val pageInfo: PageIndex,
    private val minScale: Float,
    private val minAlpha: Float,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsScope: GraphicsLayerScope) {
        val pageOffset = CommonHelpers.getPageOffset(pagerState, pageInfo.original)
        // The sign only tells which side the page is on, so pages on both sides shrink and fade in
        // the same way.
        val absOffset = Math.abs(pageOffset)

        val mappedScale = FloatClamp.clamp(absOffset, 0.0f, 1.0f)
        // Clamping to the range 0 to 1 and then subtracting from 1 gives the fraction passed to
        // lerp. An offset of 0.25 gives 0.75, and any offset of 1 or more gives 0.
        val scale = ActionRunner.lerp(minScale, 1.0f, 1.0f - mappedScale)

        graphicsScope.scaleX = scale
        graphicsScope.scaleY = scale

        // Alpha repeats the same clamp and fraction, so scale and alpha always move together.
        val mappedAlpha = FloatClamp.clamp(absOffset, 0.0f, 1.0f)
        val alpha = ActionRunner.lerp(minAlpha, 1.0f, 1.0f - mappedAlpha)

        graphicsScope.alpha = alpha
    }
}
