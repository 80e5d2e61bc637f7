/*
 * Holds the sign-up form's state for Compose: the three text inputs, an error for each, and flows
 * for loading, the dialog, a busy flag and the page mode. Each Ref field points to the same object
 * as its counterpart, so a write through either name is seen through both. signUp reads the inputs
 * and writes the errors. validateInputs covers the password pair, and resetState returns
 * everything to its starting values.
 */
package app.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.flow.MappingFlow
import app.prefs.FilterHolder
import app.prefs.NavigationState
import app.prefs.RouteHolder
import app.ui.component.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SignUpViewModel(
    val credentialUseCase: FilterHolder,
    val registerUseCase: RouteHolder,
    val verifyUseCase: NavigationState
) : BaseViewModel() {
    val accountInput: MutableState<String> = mutableStateOf("")

    val passwordInput: MutableState<String> = mutableStateOf("")

    val confirmInput: MutableState<String> = mutableStateOf("")

    val accountError: MutableState<ClickAction?> = mutableStateOf(null)

    val passwordError: MutableState<ClickAction?> = mutableStateOf(null)

    val confirmError: MutableState<ClickAction?> = mutableStateOf(null)

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The same MutableState instance as accountInput, not a copy.
     */
    val accountInputRef: MutableState<String> = accountInput

    val passwordInputRef: MutableState<String> = passwordInput

    val confirmInputRef: MutableState<String> = confirmInput

    val accountErrorRef: MutableState<ClickAction?> = accountError

    val passwordErrorRef: MutableState<ClickAction?> = passwordError

    val confirmErrorRef: MutableState<ClickAction?> = confirmError

    val busyFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val busyFlagRef: MutableStateFlow<Boolean> = busyFlag

    /**
     * Starts in SignUp, so signUp takes its registration branch until this value changes;
     * resetState sets it back.
     */
    val pageState: MutableStateFlow<AuthAction> = MutableStateFlow(AuthAction.SignUp)

    /** Flow derived from [pageState]. */
    val pageStateHolder: MappingFlow = MappingFlow(pageState, 17)

    /**
     * Validates the password and its confirmation, recording their errors.
     * @return whether both fields are valid.
     */
    fun validateInputs(
        password: String,
        confirmPasswordInput: String,
    ): Boolean {
        // Both errors are cleared first so that stale errors cannot outlive a passing re-check.
        passwordError.value = null
        confirmError.value = null
        var valid = false
        // Only the first empty field is reported: if both are empty, only passwordError becomes
        // Empty.
        if (password.isEmpty()) {
            passwordError.value = ClickAction.Empty
        } else if (confirmPasswordInput.isEmpty()) {
            confirmError.value = ClickAction.Empty
        } else {
            // Length must be 8 to 20 inclusive. Length and mismatch can both be flagged: "abc"
            // against "abd" gives password Invalid and confirm NotMatch.
            if (password.length !in 8..20) {
                passwordError.value = ClickAction.Invalid
            }
            if (password != confirmPasswordInput)
                confirmError.value = ClickAction.NotMatch
            // Reads the Ref aliases, which are the same states just written above.
            valid = passwordErrorRef.value == null && confirmErrorRef.value == null
        }
        return valid
    }

    /**
     * Clears only the text fields and their errors; the flows keep their values.
     */
    fun clearInputs() {
        accountInput.value = ""
        passwordInput.value = ""
        confirmInput.value = ""
        accountError.value = null
        passwordError.value = null
        confirmError.value = null
    }

    /**
     * Unlike clearInputs, this also resets the page mode and the busy, loading and dialog flags.
     */
    fun resetState() {
        busyFlag.value = false
        clearInputs()
        pageState.value = AuthAction.SignUp
        isLoading.value = false
        isDialogShown.value = false
    }

    /** The dialog the form shows: the pending event (an error), null when none. */
    val dialog: MutableStateFlow<Any?> get() = event
}
