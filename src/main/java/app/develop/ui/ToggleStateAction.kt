/*
 * Provides a zero-argument callable, usable as a click handler, that writes a fixed value into a
 * Compose MutableState according to its action number.
 */
package app.develop.ui

import androidx.compose.runtime.MutableState
import app.model.ApiErrorException
import app.model.ValueHolder
import org.joda.time.LocalDateTime
import java.util.UUID

/**
 * Runs the state change selected by [actionId]. Action 12 reads the held value
 * instead of changing it.
 */
class ToggleStateAction(
    state: MutableState<*>,
    val actionId: Int,
) : () -> Any? {
    /**
     * The cast is unchecked, so booleans, exceptions, null and strings can all be written to the
     * same state without a type check here.
     */
    @Suppress("UNCHECKED_CAST")
    val state = state as MutableState<Any?>

    override fun invoke(): Any? {
        // Any id outside 0–12 flips a Boolean state, so true becomes false; a non-Boolean value
        // throws ClassCastException.
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = true
            4 -> state.value = false
            5 -> {
                LocalDateTime()
                state.value = ApiErrorException(LocalDateTime(), "測試維護模式")
            }
            6 -> state.value = null
            7 -> state.value = true
            8 -> state.value = true
            // A fresh random UUID string is written on each call, so the value changes every time.
            9 -> state.value = UUID.randomUUID().toString()
            10 -> state.value = true
            11 -> state.value = true
            // This is the only branch that returns something other than Unit; it throws
            // ClassCastException if the state does not hold a ValueHolder.
            12 -> return (state.value as ValueHolder).value
            else -> state.value = !(state.value as Boolean)
        }
        return Unit
    }
}
