/*
 * Reloads the config through the withdraw view model's wallet repository. The loading flag stays
 * raised during the call, any failure is logged, and the flag is cleared however the call ends.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class RestartGameCoroutine(
    private val state: WithdrawViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            state.isLoading.value = true
            state.walletRepository.fetchConfig()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still stops when it is cancelled.
            if (e is CancellationException) throw e
            e.printStackTrace()
            state.logger().error("重新遊戲餘額錯誤(${e.localizedMessage})")
        } finally {
            state.isLoading.value = false
        }
    }
}
