/*
 * Reads the first Boolean from the browse view model's state flow. If it is true, onAllowed runs;
 * otherwise the view model's handleError receives a Throwable carrying a fixed message.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class MembershipCheckCoroutine(
    private val viewModel: BrowseViewModel,
    private val onAllowed: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isValid = (viewModel.`getState2$delegate`.value as Flow<Boolean>).first()
        if (isValid) {
            onAllowed()
        } else {
            viewModel.handleError(Throwable("会员已锁定，请联系客服"))
        }
    }
}
