/*
 * Handles a keyboard action by launching a coroutine in the withdraw view model's scope, so the
 * work is tied to the ViewModel rather than the composition. Kind 0 submits the withdraw account,
 * and any other kind runs the password coroutine.
 */
package app.wallet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class KeyboardDoneAction(
    private val actionKind: Int,
    private val viewModel: WithdrawViewModel
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        val scope = viewModel.viewModelScope
        when (actionKind) {
            0 -> scope.launch {
                SubmitWithdrawAccountCoroutine(viewModel)()
            }
            else -> scope.launch {
                WithdrawPasswordCoroutine(viewModel).run(this)
            }
        }
    }
}
