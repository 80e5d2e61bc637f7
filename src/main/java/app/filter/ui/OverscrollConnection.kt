/*
 * Maps the vertical scroll a child has consumed onto offsetY, kept between minus maxOffset and 0,
 * and records the last consumed and available deltas and the fling velocity without consuming any.
 * A negative delta while offsetY sits at the lower bound sets wasDragged; the next positive delta
 * clears it and adds two item heights plus half the delta, while other positive deltas count in
 * full.
 */
package app.filter.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class OverscrollConnection(
    val consumedY: MutableState<Float>,
    val availableY: MutableState<Float>,
    val offsetY: MutableState<Float>,
    val maxOffset: MutableState<out Number>,
    val wasDragged: MutableState<Boolean>,
    val itemHeight: MutableState<out Number>,
    val velocityY: MutableState<Float>,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        consumedY.value = consumed.y
        availableY.value = available.y
        val y = consumed.y
        // Negative deltas move half as far: offset -100, y -40 and maxOffset 300 give -120.
        var value = offsetY.value + y * 0.5f
        val lower = -maxOffset.value.toInt().toFloat()
        if (y < 0f && offsetY.value == lower) {
            wasDragged.value = true
        } else if (y > 0f && wasDragged.value) {
            wasDragged.value = false
            value = offsetY.value + itemHeight.value.toInt() * 2 + 0.5f * y
        } else if (y > 0f) {
            value = offsetY.value + y
        }
        offsetY.value = maxOf(minOf(0f, value), lower)
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        velocityY.value = available.y
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
}
