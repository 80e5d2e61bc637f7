/*
 * Transfers the amount string through the repository; any failure is rethrown after conversion by
 * mapException.
 */
package app.search.query

import app.remote.mapException
import game.GameRepository

class GameFetcher(private val api: GameRepository) {
    suspend fun fetchGame(amount: String) {
        runCatching {
            api.transferBalance(amount)
        }.getOrElse {
            throw it.mapException()
        }
    }
}
