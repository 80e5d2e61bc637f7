package wallet

import app.home.data.Game

/** Opens [item] through [onNavigate]; the lobby hands it to its membership check first. */
class OpenItemAction(
    private val onNavigate: (Any?) -> Unit,
    private val item: Game,
) : () -> Unit {
    override fun invoke() {
        onNavigate(item)
    }
}
