package app.wallet

/**
 * Lazy initializers that each return one value from the view model's dependencies,
 * selected by [index].
 */
internal class LazyStateSelector(
    private val index: Int,
    private val owner: DepositViewModel
) : Function0<Any?> {
    /**
     * Index 2 calls current() on each invocation; any index outside 0-2 returns the rules.
     */
    override fun invoke(): Any? = when (index) {
        0 -> owner.bankRepository.source.gameBalanceFlow
        1 -> owner.limitUseCase.source.paymentMethodListFlow
        2 -> owner.dispatcher.node
        else -> owner.ruleUseCase.source.usdtRateFlow
    }
}
