/*
 * Runs a ConfigFetchTask as the body of a fresh coroutineScope, so load returns only after that
 * block and all its child coroutines finish.
 */
package app.announcement2

import kotlinx.coroutines.coroutineScope
import app.model.ConfigCallback

class RemoteConfigLoader2 (private val service: ConfigRepository, private val callback: ConfigCallback){
    suspend fun load() = coroutineScope(ConfigFetchTask(service,callback))

}
