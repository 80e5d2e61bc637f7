package app.develop.ui

import androidx.compose.runtime.MutableState
import app.model.ApiErrorException
import app.model.ValueHolder
import app.time.DateTime
import java.util.UUID

/**
 * Runs the state change selected by [actionId]. Action 12 reads the held value
 * instead of changing it.
 */
class ToggleStateAction(
    val state: MutableState<Any?>,
    val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids outside 0..12 flip the held Boolean; the cast throws if the state holds anything
        // else, null included.
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = true
            4 -> state.value = false
            5 -> {
                DateTime()
                state.value = ApiErrorException(DateTime(), "測試維護模式")
            }
            6 -> state.value = null
            7 -> state.value = true
            8 -> state.value = true
            9 -> state.value = UUID.randomUUID().toString()
            10 -> state.value = true
            11 -> state.value = true
            // State must hold a ValueHolder here, or the cast throws.
            12 -> return (state.value as ValueHolder).value
            else -> state.value = !(state.value as Boolean)
        }
        // Every branch except 12 returns Unit.
        return Unit
    }
}
