/*
 * Forwards double taps detected in a Compose pointer-input scope to the view model's addOffset.
 */
package shortvideo.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureCollector(
    private val viewModel: OffsetListViewModel
) {
    suspend fun collect(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = viewModel::addOffset
        )
    }
}
