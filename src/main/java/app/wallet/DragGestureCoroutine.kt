/*
 * Serves as a pointer-input block that turns drag gestures into X and Y offsets held within
 * bounds, passing every drag event to an OffsetDragHandler built from the same bounds and shared
 * state.
 */
package app.wallet

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureCoroutine(
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : suspend (androidx.compose.ui.input.pointer.PointerInputScope) -> Unit {
    override suspend fun invoke(scope: androidx.compose.ui.input.pointer.PointerInputScope) {
        scope.detectDragGestures(
            onDrag = OffsetDragHandler(maxWidth, maxHeight, offsetX, offsetY)
        )
    }
}
