/*
 * Keeps a screen's two text inputs and two nullable ClickAction slots as Compose state on top of
 * ScreenBase. Each short name refers to the same state object as its matching …State field, so a
 * write through either one is seen through both, and canSubmit reads the two inputs.
 */
package account.ui

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import effects.AppConfig
import app.auth.ClickAction
import app.prefs.NavigationState
import app.prefs.NodeSource
import app.prefs.RouteHolder

class AccountViewState(val userRepository: RouteHolder, val authRepository: NavigationState, val sessionStore: NodeSource, config: AppConfig) : ScreenBase(config) {

    val queryState = mutableStateOf("")
    val codeState = mutableStateOf("")
    val query = queryState
    val code = codeState
    val resultState = mutableStateOf<ClickAction?>(null)
    val errorState = mutableStateOf<ClickAction?>(null)
    val result = resultState
    val error = errorState
    /**
     * Built on first access, then recomputed whenever either text changes; for example, query "a"
     * with an empty code gives false.
     */
    val canSubmit = lazy {
        derivedStateOf { queryState.value.isNotEmpty() && codeState.value.isNotEmpty() }
    }
}
