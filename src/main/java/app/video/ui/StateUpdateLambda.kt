/*
 * Applies a click action or volume gesture to shared state. Unless silent, it first shows the
 * controller with the auto-hide deadline and forwards the event, then stores the event in state in
 * both branches.
 */
package app.video.ui

import androidx.compose.runtime.MutableState
import app.video.ClickAction
import app.video.ui.VolumeGesture as PurchaseContinuation

class StateUpdateLambda(
    val silent: Boolean,
    val controller: AutoHideController,
    val onEvent: (Any?) -> Unit,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // Kind 0 expects a ClickAction, and every other kind expects the VolumeGesture imported as
        // PurchaseContinuation.
        when (kind) {
            0 -> {
                val action = event as ClickAction
                if (!silent) {
                    controller.show(autoHideDeadline())
                    onEvent.invoke(action)
                }
                state.value = action
            }

            else -> {
                val purchase = event as PurchaseContinuation
                if (!silent) {
                    controller.show(autoHideDeadline())
                    onEvent.invoke(purchase)
                }
                state.value = purchase
            }
        }
    }
}
