/*
 * Pointer-input handler that turns taps into three callbacks: onPress fires on touch down, and
 * onTap fires only on a completed tap.
 */
package account.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val onPress: () -> Unit,
    private val onRelease: () -> Unit,
    private val onTap: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) =
        scope.detectTapGestures(
            onPress = {
                onPress()
                tryAwaitRelease()
                onRelease()
            },
            onTap = { onTap() },
        )
}
