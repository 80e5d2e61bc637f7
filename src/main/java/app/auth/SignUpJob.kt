/*
 * Submits the auth form in one of two modes chosen by pageState. The first mode only requires a
 * non-empty account and password, then signs in and refreshes. The SignUp mode also checks the
 * account format and the password rules, then signs in and syncs. Field problems are written to
 * the view model's error states, and any thrown error goes to handleError. Both paths clear the
 * loading state when they end.
 */
package app.auth

import app.loading.LoadingStateFactory
import java.util.regex.Pattern
import kotlinx.coroutines.delay

internal suspend fun signUp(viewModel: SignUpViewModel) {
    try {
        // Any page state other than SignUp takes the sign-in path, which checks only for empty
        // fields.
        if (viewModel.pageState.value != AuthAction.SignUp) {
            try {
                val account = viewModel.accountInputRef.value
                val password2 = viewModel.passwordInputRef.value
                viewModel.accountError.value = null
                if (account.isEmpty()) {
                    viewModel.accountError.value = ClickAction.Empty
                }
                // The password is checked only after the account passes, so an empty account
                // leaves any earlier password error in place.
                if (viewModel.accountError.value == null) {
                    viewModel.passwordError.value = null
                    if (password2.isEmpty()) {
                        viewModel.passwordError.value = ClickAction.Empty
                    }
                    if (viewModel.passwordError.value == null) check(
                        account.length > 0
                    ) { "Check failed." }.also {
                        check(password2.length > 0) { "Check failed." }
                    }.also {
                        viewModel.setLoadingState(LoadingStateFactory.create())
                        // The loading state stays up for three seconds before the request is sent.
                        delay(3_000)
                        viewModel.registerUseCase.apiClient.signIn(account, password2)
                        viewModel.verifyUseCase.refresh(true)
                        viewModel.isDialogShown.value = true
                    }
                }
            } catch (throwable: Throwable) {
                viewModel.handleError(throwable)
            }
        } else {
            try {
                val account = viewModel.accountInputRef.value
                val password = viewModel.passwordInputRef.value
                val confirmPassword = viewModel.confirmInputRef.value
                if (account.isEmpty()) {
                    viewModel.accountError.value = ClickAction.Empty
                } else if (!Pattern.compile("^[a-zA-Z0-9]{6,10}\$").matcher(
                        account
                    ).matches()
                ) {
                    viewModel.accountError.value = ClickAction.Invalid
                } else {
                    viewModel.accountError.value = null
                    // validateInputs writes the password and confirm errors itself, so this path
                    // sets only the account error.
                    if (viewModel.validateInputs(password, confirmPassword)) {
                        viewModel.setLoadingState(LoadingStateFactory.create())
                        viewModel.credentialUseCase.apiClient.signInAndSync(account, password)
                        viewModel.isLoading.value = true
                    }
                }
            } catch (throwable: Throwable) {
                // Unlike the sign-in path, this one also prints and logs the error after handing
                // it on.
                viewModel.handleError(throwable)
                throwable.printStackTrace()
                viewModel.logger().error(throwable.localizedMessage)
            }
        }
    } finally {
        // Runs after success, a validation stop, an error or cancellation, so the loading state is
        // cleared on every exit.
        viewModel.setLoadingState(null)
    }
}
