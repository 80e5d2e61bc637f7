/*
 * On each call, reads the current data value of the account repository when kind is 0, or of the
 * preferences otherwise.
 */
package app.wallet

class StateFieldGetter(
    private val kind: Int,
    private val state: WithdrawViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> state.accountRepository.data.value
            else -> state.preferences.data.value
        }
    }
}
