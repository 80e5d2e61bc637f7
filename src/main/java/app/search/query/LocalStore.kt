package app.search.query

import app.home.data.GetWithdrawInfo
import game.GameRepository
import kotlinx.coroutines.flow.StateFlow

class LocalStore(private val repository: GameRepository) {
    /** The member's withdraw info as last loaded. */
    val data: StateFlow<GetWithdrawInfo?> get() = repository.withdrawLowerLimitFlow

    /** Applies for a withdrawal of [amount] to [account]. */
    suspend fun apply(account: String, amount: String) {
        repository.submitWithdrawalOrder(account, amount)
    }
}
