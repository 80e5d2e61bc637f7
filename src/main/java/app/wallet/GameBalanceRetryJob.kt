/*
 * Refetches the user config while showDialogInput is raised. The finally block lowers it again on
 * success, error or cancellation. Cancellation is rethrown; other errors are printed and logged.
 */
package app.wallet

import kotlin.coroutines.cancellation.CancellationException

suspend fun GameBalanceRetryJob(viewModel: DepositViewModel) {
    viewModel.showDialogInput.value = true
    try {
        viewModel.userRepository.fetchConfig()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        ex.printStackTrace()
        viewModel.logger().error("重新遊戲餘額錯誤(${ex.localizedMessage})")
    } finally {
        viewModel.showDialogInput.value = false
    }
}
