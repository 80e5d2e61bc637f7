/*
 * Mirrors each vertical pre-scroll into the shared offset, held within minValue to maxValue, while
 * the child still gets the whole scroll.
 */
package app.filter.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class ClampedScrollConnection(
    val minValue: Int,
    val maxValue: Int,
    val offset: MutableIntState,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The delta is added, then truncated toward zero: offset 10 with available.y -3.7 gives
        // 6.3, stored as 6.
        var value = (offset.intValue + available.y).toInt()
        // Keep the offset between minValue and maxValue without consuming the scroll.
        if (value <= minValue) value = minValue else if (value >= maxValue) value = maxValue
        offset.intValue = value
        return Offset.Zero
    }
}
