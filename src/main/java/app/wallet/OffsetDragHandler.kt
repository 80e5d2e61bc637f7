/*
 * Adds each drag delta to the shared offset state and keeps each coordinate between zero and its
 * maximum.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.max
import kotlin.math.min

class OffsetDragHandler(
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Marks the change consumed, so handlers that check for consumption do not also act on it.
        change.consume()
        // For example, offset 90, drag 20 and max 100 give 110, which is clamped to 100. Offset 5
        // with drag -10 gives 0.
        offsetX.value = min(max(offsetX.value + dragAmount.x, 0f), maxWidth)
        offsetY.value = min(max(offsetY.value + dragAmount.y, 0f), maxHeight)
    }
}
