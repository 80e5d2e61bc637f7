package widgets

import androidx.compose.runtime.State

/**
 * How far a header has scrolled away, 0 to 1: the share of [max] (its height) that [offset] (0 down to -max) has
 * moved, for derivedStateOf; the novel detail's top bar fades in by it (kind 11, the detail's one use).
 */
class StateCombiner(private val offset: State<Float>, private val max: State<out Number>, private val kind: Int) : () -> Float {
    override fun invoke(): Float {
        val height = max.value.toFloat()
        return if (height <= 0f) 0f else (-offset.value / height).coerceIn(0f, 1f)
    }
}
