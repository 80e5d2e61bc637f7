package app.wallet

/**
 * Lazy initializers of [TransferViewModel]'s flows, selected by [index]: the balances of the
 * wallet and the games.
 */
internal class FlowInitializer(
    private val owner: TransferViewModel,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        else -> owner.usdtRepository.source.gameBalanceFlow
    }
}
