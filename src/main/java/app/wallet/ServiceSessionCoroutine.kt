/*
 * Works with a deposit view model's channel list: channelAt picks one channel by index and may
 * prefill the remark input from it, while cancelAndReturn cancels one scope's job and hands back
 * another scope.
 */
package app.wallet

import app.home.data.PaymentChannel as PaymentChannel2
import app.paging.ScopeContext
import kotlinx.coroutines.job

internal class ServiceSessionCoroutine(
    private val kind: Int,
    private val owner: DepositViewModel,
    private var index: Int,
    private var payload: List<PaymentChannel2>
) {
    fun channelAt(): PaymentChannel2? {
        // An index outside the list yields null and leaves remarkInput untouched.
        val channel = payload.getOrNull(index)
        if (channel != null && channel.amountType == 2 && channel.specificAmounts.isNotEmpty()) {
            // The first fixed amount is truncated to an integer string, e.g. 100.5 becomes "100".
            val firstAmount = channel.specificAmounts.firstOrNull()?.let { (it as Number).toInt().toString() } ?: ""
            owner.remarkInput.value = firstAmount
        }
        return channel
    }
    fun cancelAndReturn(first: ScopeContext, second: ScopeContext): ScopeContext {
        first.scope.coroutineContext.job.cancel(null)
        return second
    }
}
