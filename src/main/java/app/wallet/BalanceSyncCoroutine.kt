/*
 * Refreshes wallet data through the shared view model in three steps: a game fetch on the card
 * repository, a config fetch on the wallet repository, and then a session load.
 */
package app.wallet

class BalanceSyncCoroutine(
    val viewModel: WithdrawViewModel
) {

    // Each step runs on its own, so a failure in one does not skip the others.
    suspend operator fun invoke() {
        try {
            viewModel.cardRepository.fetchGame(amount = "")
        } catch (e: Throwable) {
            // Each error goes to the view model's handler first, then to the stack trace, and then
            // to the logger with the exception's localized message.
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error("\u8f49\u5e33\u9918\u984d\u932f\u8aa4(${e.localizedMessage})")
        }

        try {
            viewModel.walletRepository.fetchConfig()
        } catch (e: Throwable) {
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error("\u91cd\u65b0\u904a\u6232\u9918\u984d\u932f\u8aa4(${e.localizedMessage})")
        }

        try {
            viewModel.session.load()
        } catch (e: Throwable) {
            viewModel.handleError(e)
            e.printStackTrace()
            viewModel.logger().error(e.message)
        }
    }
}
