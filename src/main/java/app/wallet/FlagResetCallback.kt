package app.wallet

import androidx.compose.runtime.MutableState
import app.develop.ui.ClearCredentialsAction

/**
 * Clears [flagState] and runs [ctx] when called with true.
 * Type 1 runs [ctx] before clearing the flag; the other types clear it first.
 */
class FlagResetCallback(val flagState: MutableState<Boolean>, val ctx: () -> Any?, val taskType: Int) : (Boolean) -> Unit {

    /**
     * The ClearCredentialsAction becomes ctx under type 1, so it runs before the flag is cleared.
     */
    constructor(action: ClearCredentialsAction, flagState: MutableState<Boolean>) : this(flagState, action, 1)

    /**
     * The flag is cleared whether or not passed is true; ctx runs only when it is.
     */
    override fun invoke(passed: Boolean) {
        when (taskType) {
            0 -> {
                flagState.value = false
                if (passed) ctx.invoke()
            }
            1 -> {
                if (passed) ctx.invoke()
                flagState.value = false
            }
            else -> {
                flagState.value = false
                if (passed) ctx.invoke()
            }
        }
    }
}
