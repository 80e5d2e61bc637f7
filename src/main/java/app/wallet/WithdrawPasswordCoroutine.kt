/*
 * Sets the withdraw password: it validates two text values from the view model, then shows
 * loading, calls verifyPinCode with the first value and reloads the session. Failures other than
 * cancellation go to handleError and to the logger.
 */
package app.wallet

import app.loading.LoadingStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

internal class WithdrawPasswordCoroutine(
    private val viewModel: WithdrawViewModel
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val password = viewModel.amountText.value
            val passwordAgain = viewModel.passwordText.value
            if (viewModel.validatePassword(password, passwordAgain)) {
                viewModel.logger().debug("trigger set withdraw password api")
                viewModel.setLoadingState(LoadingStateFactory.create())
                viewModel.filterUseCase.repository.verifyPinCode(password)
                viewModel.session.load()
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as an error.
            if (e is CancellationException) throw e
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error(e.localizedMessage)
        } finally {
            // This runs on success, on failure and when validation fails, so the loading state
            // never stays set.
            viewModel.setLoadingState(null)
        }
    }
}
