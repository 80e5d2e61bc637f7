package app.search.query

import game.GameRepository

class SyncUseCase(private val repository: GameRepository) {
    /** Reloads the USDT exchange rate. */
    suspend fun sync() {
        repository.refreshUsdtRate()
    }
}
