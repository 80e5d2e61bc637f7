package app.wallet

import app.home.data.PaymentMethod
import kotlin.coroutines.Continuation

/**
 * Combines the payment methods with the selected method's index: kind 1 gives the selected
 * method, any other kind that method's channels (none while no method is at the index).
 */
internal class ChannelCombineLambda(
    arity: Int,
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (Any?, Int) -> Any? {
    override suspend fun invoke(methods: Any?, index: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        val method = (methods as List<PaymentMethod>).getOrNull(index)
        return when (kind) {
            1 -> method
            else -> method?.channels.orEmpty()
        }
    }
}
