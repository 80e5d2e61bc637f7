package app.search.query

import game.GameRepository

class CacheUseCase(private val repository: GameRepository) {
    /** Reloads the member's withdraw info: the PIN flag, the accounts and the balance. */
    suspend fun load() {
        repository.refreshWithdrawInfo()
    }
}
