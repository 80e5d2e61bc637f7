/*
 * Registers a default-network callback that gets the producer scope, and keeps it registered until
 * the scope's channel closes.
 */
package app.announcement2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NetworkWaitJob(
    private val holder: ConnectivityHolder
) {
    suspend fun run(scope: ProducerScope<LikeVideoContinuation>) {
        val callback = NetworkStateCallback(scope)
        holder.connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose suspends here, so run returns only after the callback is unregistered.
        scope.awaitClose { holder.connectivityManager.unregisterNetworkCallback(callback) }
    }
}
