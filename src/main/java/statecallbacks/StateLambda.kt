package statecallbacks

import androidx.compose.runtime.MutableState

/** A no-argument callback over a Boolean state; [kind] picks what it does to it. */
class StateLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The password field's eye button: shows or hides the password.
            25 -> state.value = !state.value
            // Kind 29, a dropdown menu's dismiss request: closes it.
            else -> state.value = false
        }
    }
}
