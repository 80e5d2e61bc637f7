/*
 * Binds a constant argument to a stored one-argument callback, with kind choosing the constant: a
 * boolean, a dialog result, a filter mode, the account instance, or a confirm or dismiss event.
 */
package app.video.ui

import app.account.Account
import app.event.ConfirmEvent
import app.event.DismissEvent
import app.model.FilterMode
import app.ui.component.DialogResult

/**
 * Action lambdas that invoke stored callbacks with constant values
 */
class ValueCallbackAction(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Several kinds pass the same value; for example, 0 and 2 through 5 all pass false. Any
        // kind outside 0 to 22 passes null, so the callback has to accept a nullable argument.
        when (kind) {
            0 -> callback(false)
            1 -> callback(true)
            2 -> callback(false)
            3 -> callback(false)
            4 -> callback(false)
            5 -> callback(false)
            6 -> callback(DialogResult.Close)
            7 -> callback(DialogResult.Negative)
            8 -> callback(DialogResult.Positive)
            9 -> callback(DialogResult.Close)
            10 -> callback(false)
            11 -> callback(false)
            12 -> callback(true)
            13 -> callback(false)
            14 -> callback(FilterMode.WatchHistory)
            15 -> callback(FilterMode.Like)
            16 -> callback(FilterMode.Favorite)
            17 -> callback(Account.INSTANCE)
            18 -> callback(ConfirmEvent)
            19 -> callback(DismissEvent)
            20 -> callback(false)
            21 -> callback(false)
            22 -> callback(true)
            else -> callback(null)
        }
    }
}
