package app.wallet

/** The balance-convert page's top-bar action on its view model: kind 0 (back) leaves the page through its navigator. */
class BalanceConvertAction(private val viewModel: TransferViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.appContext.navigateUp()
    }
}
