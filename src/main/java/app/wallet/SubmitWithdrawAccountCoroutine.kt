/*
 * Adds a withdraw account from four view-model text fields. Each field must be non-empty; the
 * values are then submitted through the config and the session is reloaded, all under a loading
 * state. Any failure is passed to the view model's handler and logged.
 */
package app.wallet

import app.loading.LoadingStateFactory
import util.normalizeInput

class SubmitWithdrawAccountCoroutine(
    val viewModel: WithdrawViewModel
) {

    suspend operator fun invoke() {

        try {
            val realName = viewModel.confirmText.value
            val bankName = viewModel.cardNumberText.value
            // Only the card number goes through normalizeInput, so its empty check sees the
            // normalized text.
            val bankCardNumber = normalizeInput(viewModel.bankText.value)
            val bankBranchName = viewModel.noteText.value

            // Fields are checked in order; the first empty one stops the submission.
            viewModel.submitError.value = null
            // Each field's error state is cleared just before its own check, so an error from an
            // earlier attempt disappears once that field passes.
            if (realName.isEmpty()) {
                viewModel.submitError.value = FieldError.Empty
            }
            if (viewModel.submitError.value != null) {
                // Returning here still runs the finally block, which sets the loading state to
                // null.
                return
            }

            viewModel.resultMessage.value = null
            if (bankName.isEmpty()) {
                viewModel.resultMessage.value = FieldError.Empty
            }
            if (viewModel.resultMessage.value != null) {
                return
            }

            viewModel.balanceState.value = null
            if (bankCardNumber.isEmpty()) {
                viewModel.balanceState.value = FieldError.Empty
            }
            if (viewModel.balanceState.value != null) {
                return
            }

            viewModel.limitState.value = null
            if (bankBranchName.isEmpty()) {
                viewModel.limitState.value = FieldError.Empty
            }
            if (viewModel.limitState.value != null) {
                return
            }

            // The log masks the real name and shows only the last four characters of the card
            // number.
            viewModel.logger().debug("trigger add withdraw account api\n realName=***, bankName=${bankName}, bankCardNumber=****${bankCardNumber.takeLast(4)}, bankBranchName=${bankBranchName}")
            viewModel.setLoadingState(LoadingStateFactory.create())

            viewModel.config.submitAccount(realName, bankName, bankCardNumber, bankBranchName)

            // The session reloads only after submitAccount returns; if that call throws, the catch
            // runs and the reload is skipped.
            viewModel.session.load()

        } catch (e: Throwable) {
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error(e.localizedMessage)
        }  finally {
            viewModel.setLoadingState(null)
        }
    }
}
