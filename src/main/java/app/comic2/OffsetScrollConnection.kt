package app.comic2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Moves a clamped offset by the scroll the child already consumed. It never consumes scroll
 * itself.
 */
class OffsetScrollConnection(
    val offset: MutableState<Float>,
    val maxOffset: MutableState<out Number>,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Uses consumed rather than available, so the offset only moves when the child actually
        // scrolled.
        val delta = consumed.y
        // Example: maxOffset 120, offset -100 and delta -50 give -150, clamped to -120. Offset -10
        // and delta +30 give 20, clamped to 0.
        // Keeps the offset between -maxOffset and 0.
        offset.value = maxOf(minOf(0f, offset.value + delta), -maxOffset.value.toInt().toFloat())
        return super.onPostScroll(consumed, available, source)
    }
}
