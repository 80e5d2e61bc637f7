package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** The start-up load of the convert screen: the balances of the wallet and the games. */
class FetchTokenCoroutine(
    private val viewModel: TransferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.isLoadingState.value = true
            viewModel.bankRepository.fetchConfig()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error(e.localizedMessage)
        } finally {
            viewModel.isLoadingState.value = false
        }
    }
}
