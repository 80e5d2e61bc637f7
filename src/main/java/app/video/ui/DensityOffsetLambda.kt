package app.video.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/** Offset lambdas that convert a fixed dp distance to pixels; [kind] selects the distance and sign. */
class DensityOffsetLambda(val density: Density, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * p1 is ignored. At density 2, kinds 0 and 1 give -64 px, kind 2 gives 80 px, and any other
     * kind gives 100 px.
     */
    operator override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return -with(density) { Dp(32f).roundToPx() }
            }
            1 -> {
                return -with(density) { Dp(32f).roundToPx() }
            }
            2 -> {
                return with(density) { Dp(40f).roundToPx() }
            }
            else -> {
                return with(density) { Dp(50f).roundToPx() }
            }
        }
    }
}
