/*
 * Loads the withdraw lower limit into pendingRequest. Cancellation is rethrown; any other failure
 * leaves pendingRequest unchanged and is printed and logged.
 */
package app.wallet

import kotlin.coroutines.cancellation.CancellationException

suspend fun LoadWithdrawLimitJob(viewModel: WithdrawViewModel) {
    try {
        val limit = viewModel.transactionRepository.repository.getWithdrawLowerLimit()
        viewModel.pendingRequest.value = limit
    } catch (cause: Throwable) {
        if (cause is CancellationException) throw cause
        cause.printStackTrace()
        viewModel.logger().error("取得取款下限錯誤(${cause.localizedMessage})")
    }
}
