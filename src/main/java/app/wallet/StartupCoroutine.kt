/*
 * Runs the deposit screen's startup work in order: list load, amount sync, config fetch, then
 * history report. amountInput is true for the whole run and false afterwards.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class StartupCoroutine(
    private val viewModel: DepositViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.amountInput.value = true
            // The calls run one after another. If one throws, the calls after it are skipped and
            // the error message is logged.
            viewModel.listUseCase.load()
            viewModel.amountUseCase.sync()
            viewModel.userRepository.fetchConfig()
            viewModel.historyUseCase.report()
        } catch (e: Throwable) {
            // Only cancellation escapes; every other error is caught here.
            if (e is CancellationException) throw e
            e.printStackTrace()
            viewModel.logger().error(e.message)
        } finally {
            viewModel.amountInput.value = false
        }
    }
}
