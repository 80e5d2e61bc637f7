/*
 * Packs several unrelated callbacks into one class, each picked by an integer kind and working on
 * two MutableState holders typed as Any?. Some kinds write flags or a ContentTarget, and the rest
 * compute a number from the two states. The public factory wraps the instance as a () -> Unit,
 * which throws away any computed number.
 */
package app.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.model.ContentTarget

// Shared two-state callback; [kind] selects which action runs.
private class DepositStateAction(
    private val kind: Int,
    private val state1: MutableState<Any?>,
    private val state2: MutableState<Any?>
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                state1.value = false
                state2.value = true
            }
            // The left value is a ratio numerator and the right value its divisor, so left -3 and
            // right 2 give 1.5f. A zero left value returns 0f before the divisor is read.
            2, 11 -> {
                val leftValue = (state1.value as Number).toFloat()
                return if (leftValue != 0.0f) {
                    val rightValue = (state2.value as Number).toInt()
                    kotlin.math.abs(leftValue) / rightValue
                } else {
                    0.0f
                }
            }
            // This returns the height difference capped at zero: heights 100 and 140 give -40,
            // while 140 and 100 give 0.
            5 -> {
                val sizeA = state1.value as IntSize
                val sizeB = state2.value as IntSize
                val diff = sizeA.height - sizeB.height
                return if (diff > 0) 0 else diff
            }
            6 -> {
                state1.value = false
                state2.value = ContentTarget.Preview
            }
            7 -> {
                state1.value = false
                state2.value = ContentTarget.Original
            }
            8 -> {
                state1.value = false
                state2.value = ContentTarget.Picture
            }
            // Kinds 1, 3, 4, 9 and 10 all run the same step: state1 becomes true and state2 is
            // cleared.
            1 -> {
                state1.value = true
                state2.value = null
            }
            3 -> {
                state1.value = true
                state2.value = null
            }
            4 -> {
                state1.value = true
                state2.value = null
            }
            9 -> {
                state1.value = true
                state2.value = null
            }
            10 -> {
                state1.value = true
                state2.value = null
            }
            else -> {
                val size1 = state1.value as IntSize
                val size2 = state2.value as IntSize
                val diff = size1.height - size2.height
                return if (diff > 0) 0 else diff
            }
        }
        // Only the state-writing kinds get this far; the computing kinds return early with their
        // number.
        return Unit
    }
}

/** The content dialog's option [kind] (6 Preview, 7 Original, 8 Picture: closes [state1], sets [state2]) as a click. */
internal fun DepositStateAction(state1: MutableState<*>, state2: MutableState<*>, kind: Int): () -> Unit {
    // The cast lets one class serve states of any value type, and type mismatches only surface at
    // invocation as cast failures.
    @Suppress("UNCHECKED_CAST")
    val action = DepositStateAction(kind, state1 as MutableState<Any?>, state2 as MutableState<Any?>)
    return { action() }
}
