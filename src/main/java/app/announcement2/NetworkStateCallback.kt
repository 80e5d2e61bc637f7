/*
 * Turns ConnectivityManager network callbacks into values sent through a producer channel. Each
 * overridden callback launches a coroutine in the producer's scope, because the callbacks cannot
 * suspend but send can. Available, losing, lost and unavailable events each go to their own
 * sender.
 */
package app.announcement2

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class NetworkStateCallback (private val scope: ProducerScope<LikeVideoContinuation>) : ConnectivityManager.NetworkCallback(){
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        scope.launch {
            AvailabilityReporter(scope).invoke()
        }

    }
    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        // sendState(scope) supplies the coroutine body itself, rather than a lambda that invokes a
        // sender class.
        scope.launch(block = sendState(scope))
    }


    override fun onLost(network: Network) {
        super.onLost(network)
        scope.launch {
            LostStateSetter(scope).invoke()
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        scope.launch {
            UnavailableStateSetter(scope).invoke()
        }
    }
}
