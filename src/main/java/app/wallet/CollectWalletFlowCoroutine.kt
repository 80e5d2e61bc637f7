/*
 * Collects the view model's error state into a FlowEmitter made from the game argument, context,
 * callback and 0.
 */
package app.wallet

import android.content.Context
import app.home.data.GameArgument

class CollectWalletFlowCoroutine(
    val repository: GameViewModel,
    val params: GameArgument,
    val context: Context,
    val onResult: () -> Unit
) {
    suspend operator fun invoke() {
        repository.errorState.collect(FlowEmitter(params, context, onResult, 0))
    }
}
