package app.flow

import androidx.compose.runtime.State

/**
 * Kind 4, the one the filter screen builds: the filters' alpha for the cross-fade with the
 * collapsed header. 1 while the filters sit unshifted, falling to 0 once [offset] (negative,
 * upward) has moved them by their height less the header's.
 */
class ComposeLambdaWrapper(
    private val offset: State<Float>,
    private val headerHeight: State<Int>,
    private val filtersHeight: State<Int>,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float {
        val range = filtersHeight.value - headerHeight.value
        return if (range <= 0) 1f else (1f + offset.value / range).coerceIn(0f, 1f)
    }
}
