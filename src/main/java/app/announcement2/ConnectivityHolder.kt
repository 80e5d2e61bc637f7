/*
 * Wraps the system ConnectivityManager so a coroutine can suspend until a default network appears.
 */
package app.announcement2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ConnectivityHolder(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Suspends until the default network is available and returns it. */
    suspend fun awaitNetwork(): Network = suspendCancellableCoroutine { cont ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The callback unregisters itself on the first network, so it resumes at most once,
            // and the isActive check skips resuming a cancelled wait.
            override fun onAvailable(network: Network) {
                connectivityManager.unregisterNetworkCallback(this)
                if (cont.isActive) cont.resume(network)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // runCatching covers a callback that onAvailable has already unregistered.
        cont.invokeOnCancellation { runCatching { connectivityManager.unregisterNetworkCallback(callback) } }
    }
}
