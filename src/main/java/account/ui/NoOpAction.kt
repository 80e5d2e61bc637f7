/*
 * Callback that does nothing; both shared instances behave alike because kind is never read.
 */
package account.ui

class NoOpAction(
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        val EMPTY = NoOpAction(0)
        val EMPTY_ALT = NoOpAction(1)
    }
}
