/*
 * Holds the arguments for one addPaymentMethods call and replays that call with whatever composer
 * it is given.
 */
package app.wallet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.home.data.PaymentChannel as PaymentChannel2

internal class LayoutContentLambda(
    private val items: List<PaymentChannel2>,
    private val startSpacing: Float,
    private val endSpacing: Float,
    private val changedFlags: Int
) {
    operator fun invoke(composer: Composer, flag: Int) {
        // Sets bit 1 on the stored flags before passing them through updateChangedFlags; the
        // incoming flag argument is not read.
        val updatedFlags = updateChangedFlags(this.changedFlags or 1)
        addPaymentMethods(items, startSpacing, endSpacing, composer, updatedFlags)
    }
}
