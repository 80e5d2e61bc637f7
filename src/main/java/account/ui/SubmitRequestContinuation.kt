/*
 * Checks the query and code fields and stops with an Empty error at the first blank one. It then
 * shows loading, waits 3000 ms, signs in and refreshes auth. Any throwable goes to handleError,
 * and the finally block clears loading, even on an early return.
 */
package account.ui

import app.auth.ClickAction as ValidationError
import app.loading.LoadingStateFactory
import kotlinx.coroutines.delay

internal suspend fun AccountViewState.submitRequest() {
    try {
        val inputLabel = queryState.value
        val message = codeState.value
        resultState.value = null
        if (inputLabel.isEmpty()) {
            resultState.value = ValidationError.Empty
        }
        // Each error is reset before its check, so a fixed field's old error disappears. An empty
        // query returns before the code is checked.
        if (resultState.value != null) return
        errorState.value = null
        if (message.isEmpty()) {
            errorState.value = ValidationError.Empty
        }
        if (errorState.value != null) return
        check(inputLabel.isNotEmpty())
        check(message.isNotEmpty())
        setLoadingState(LoadingStateFactory.create())
        delay(3000)
        userRepository.apiClient.signIn(inputLabel, message)
        authRepository.refresh(true)
    } catch (e: Throwable) {
        handleError(e)
    } finally {
        setLoadingState(null)
    }
}
