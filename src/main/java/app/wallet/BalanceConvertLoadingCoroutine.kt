/*
 * A suspend block for a coroutine launcher that enters a game through the view model's repository,
 * using the shared isLoading flag as a guard and reporting the outcome to onDone.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the request for [GameViewModel.argument], skipping it while one is already in progress.
 */
class BalanceConvertLoadingCoroutine(
    private val viewModel: GameViewModel,
    private val onDone: (Throwable?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        if (isLoading.value) return@with
        try {
            isLoading.value = true
            gameUseCase.repository.enterGame(argument)
            onDone(null)
        } catch (th: Throwable) {
            th.printStackTrace()
            logger().error(th.message)
            onDone(th)
        } finally {
            // Clearing the flag in finally means a failed request does not cause every later call
            // to be skipped.
            isLoading.value = false
        }

    }
}
