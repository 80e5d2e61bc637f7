package app.wallet

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [suspendAction], then the two requests for [userId] while [ctx] is marked busy.
 * Any failure is passed to [ctx] and shown as an error message.
 */
class SuspendActionRunner(
    val suspendAction: () -> Any?,
    val ctx: TransferViewModel,
    val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            try {
                suspendAction.invoke()
                // Busy is set only after suspendAction returns; if it throws, neither fetch runs.
                ctx.isValidState.value = true
                ctx.orderRepository.fetchGame(userId)
                ctx.bankRepository.fetchConfig()
            } catch (e: Throwable) {
                try {
                    ctx.handleError(e)
                    e.printStackTrace()
                    ctx.logger().error("轉帳餘額錯誤(${e.localizedMessage})")
                } catch (e3: Throwable) {
                    ctx.isValidState.value = false
                    throw e3
                }
            }
        } finally {
            // Clears busy on every path, success included.
            ctx.isValidState.value = false
        }
    }
}
