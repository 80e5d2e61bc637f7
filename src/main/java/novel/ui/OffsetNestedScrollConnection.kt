/*
 * Follows nested scrolling: after each child scroll, the consumed y is added to offsetState, kept
 * between minus maxOffset and zero, and none of the scroll is consumed here.
 */
package novel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class OffsetNestedScrollConnection(
    val offsetState: MutableState<Float>,
    val maxOffset: MutableState<out Number>,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dy = consumed.y
        val newOffset = offsetState.value + dy
        // Clamp the offset between -maxOffset and 0
        offsetState.value = maxOf(minOf(0f, newOffset), -maxOffset.value.toInt().toFloat())
        return Offset(0f, 0f)
    }
}
