/*
 * Holds shared lambdas for developer test steps. One returns a new false MutableState on each
 * call, several do nothing, and one throws an exception with a crash-test message.
 */
package app.develop.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TestStep {

    val FALSE_STATE = {
        getFalseState()
    }

    private fun getFalseState(): MutableState<Boolean> {
        return mutableStateOf(false)
    }

    val NOOP_ONE = {}

    val NOOP_TWO = {}

    val THROW_CASE = {
        exampleActionThatThrows()
    }

    val NOOP_FOUR = {}

    val NOOP_FIVE = {}

    private fun exampleActionThatThrows() {
        throw Exception("測試閃退")
    }
}
