package app.auth

/** Supplies one of two values of [TapCounterViewModel], chosen by [selector]. */
class StateGetter(private val viewModel: TapCounterViewModel, private val selector: Int) : () -> Any? {
    /**
     * Selector 0 returns the device key; any other value returns the resolver config.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> viewModel.repository.store.deviceKey
            else -> viewModel.resolver.config
        }
    }
}
