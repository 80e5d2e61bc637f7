package app.wallet

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the wallet card (the balances), reporting the failure or null to [onResult]. A refresh
 * already running makes this return without calling onResult.
 */
class HandleEventCoroutine(
    private val viewModel: BrowseViewModel,
    private val onResult: (Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        if (isRefreshing.value == true) return@with
        try {
            isRefreshing.value = true
            syncRepo.refreshBalance()
            onResult(null)
        } catch (th: Throwable) {
            th.printStackTrace()
            logger().error(th.message)
            onResult(th)
        } finally {
            isRefreshing.value = false
        }
    }
}
