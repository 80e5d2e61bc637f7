package app.search.query

import game.GameRepository

class SearchUseCase(private val repository: GameRepository) {
    /** Adds the member's bank account for withdrawals. */
    suspend fun submitAccount(realName: String, bankName: String, bankCardNumber: String, bankBranchName: String) {
        repository.addWithdrawInfo(bankName, bankBranchName, realName, bankCardNumber)
    }
}
