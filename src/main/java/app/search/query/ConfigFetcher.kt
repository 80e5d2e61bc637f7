/*
 * Refreshes the balance via the repository; any failure is rethrown after conversion by
 * mapException.
 */
package app.search.query

import app.remote.mapException
import game.GameRepository

class ConfigFetcher(
    private val api: GameRepository
) {

    suspend fun fetchConfig() {
        runCatching {
            api.refreshBalance()
        }.getOrElse {
            throw it.mapException()
        }
    }
}
