package app.search.query

import game.GameRepository

class ListUseCase(private val repository: GameRepository) {
    /** Reloads the payment methods and the deposit channels of each. */
    suspend fun load() {
        repository.refreshPaymentMethods()
    }
}
