/*
 * Watches pointer input in the Initial pass and flips the shared isOpen state each time the first
 * pointer is released. The loop runs until an event's first change arrives already consumed, and
 * run must be called from a pointer-input coroutine.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

internal class PointerToggleJob(private val isOpen: MutableState<Boolean>) {
    suspend fun PointerInputScope.run() {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass delivers the event before child composables see it.
                val pointerEvent = this.awaitPointerEvent(PointerEventPass.Initial)
                // Breaking here leaves awaitPointerEventScope and ends run, and nothing restarts
                // it.
                if (pointerEvent.changes.first().isConsumed) {
                    break
                }
                // Only a release toggles, while a press-down does nothing, so one tap flips isOpen
                // once.
                if (!pointerEvent.changes.first().changedToDownIgnoreConsumed() && pointerEvent.changes.first().changedToUpIgnoreConsumed()) {
                    isOpen.value = (!isOpen.value)
                }
            }
        }
    }
}
