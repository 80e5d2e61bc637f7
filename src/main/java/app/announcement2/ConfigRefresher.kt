/*
 * Loads the remote configuration and writes it to the preferences DataStore as Gson JSON. When the
 * repository holds a latency threshold, it writes that as an integer, then records lastRefresh on
 * the repository.
 */
package app.announcement2

import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.model.ConfigCallback
import app.settings2.DataStoreProvider
import app.settings2.SetIntegerLambdaB
import app.settings2.SetStringLambda

class ConfigRefresher (
    private val repository:  ConfigRepository,
    private val lastRefresh :Long,
    private val callback: ConfigCallback){
    suspend fun refresh(scope: CoroutineScope){

        // Calling await right after async suspends until load finishes and rethrows any failure,
        // so nothing is written and lastRefreshTime stays unchanged.
        val config =  scope.async { RemoteConfigLoader2(repository,callback).load() }.await()
        val newConfig =  Gson().toJson(config)
        AppLogger.logger().debug("refreshAppRemoteConfiguration - config:${repository.remoteConfiguration.value}")
        DataStoreProvider.dataStore(repository.settings.context).edit(SetStringLambda( newConfig))

        // The threshold is read from repository.remoteConfiguration, not from the config just
        // loaded. If either is null, no integer edit is made.
        repository.remoteConfiguration.value?.latencyThreshold?.let{
            DataStoreProvider.dataStore(repository.settings.context).edit(SetIntegerLambdaB(  it.toInt()))

        }
        // Set last, so it changes only after both edits have completed.
        repository.lastRefreshTime = lastRefresh
    }
}
