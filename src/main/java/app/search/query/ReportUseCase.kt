package app.search.query

import game.GameRepository

class ReportUseCase(private val repository: GameRepository) {
    /** Reloads the member's game status. */
    suspend fun report() {
        repository.refreshUserStatus()
    }
}
