package app.wallet

import androidx.compose.runtime.MutableState
import app.develop.ui.ConfirmAction

/**
 * Clears [flagState] and runs [ctx] when called with true.
 * Type 1 runs [ctx] before clearing the flag; the other types clear it first.
 */
class FlagResetCallback(val flagState: MutableState<Boolean>, val ctx: () -> Any?, val taskType: Int) : (Boolean) -> Unit {

    /**
     * The ConfirmAction becomes ctx under type 1, so it runs before the flag is cleared.
     */
    constructor(action: ConfirmAction, flagState: MutableState<Boolean>) : this(flagState, action, 1)

    /**
     * The flag is cleared whether or not passed is true; ctx runs only when it is.
     */
    override fun invoke(passed: Boolean) {
        when (taskType) {
            0 -> {
                flagState.setValue(false)
                if (passed) ctx.invoke()
            }
            1 -> {
                if (passed) ctx.invoke()
                flagState.setValue(false)
            }
            else -> {
                flagState.setValue(false)
                if (passed) ctx.invoke()
            }
        }
    }
}
