/*
 * Action on a GameViewModel picked by index. Index 0 launches DelayedSubmitCoroutine in
 * viewModelScope and returns its Job, 1 returns balance, 2 returns wallets, and any other index
 * returns repository data.
 */
package app.wallet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ScreenViewModelAction(
    val viewModel: GameViewModel,
    val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            val vm = viewModel
            vm.viewModelScope.launch(block = DelayedSubmitCoroutine(vm, null))
        }
        1 -> viewModel.balanceRepository.balanceStore.balance
        2 -> viewModel.walletRepository.walletStore.wallets
        else -> viewModel.repository.data
    }
}
