/*
 * Returns the container width minus the reserved width and four spacings, split over 4.5 items.
 * For example, (400 − 40 − 4·8) / 4.5 ≈ 72.9.
 */
package app.cms.ui

import androidx.compose.runtime.MutableState

class ItemWidthCalculator(
    private val reservedWidth: Float,
    private val spacing: Float,
    private val containerWidth: MutableState<Float>
) : () -> Float {
    override fun invoke(): Float {
        return (containerWidth.value - reservedWidth - (spacing * 4f)) / 4.5f
    }
}
