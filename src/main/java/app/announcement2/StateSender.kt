package app.announcement2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

// Builds the coroutine body that emits the Losing state into the callback's producer scope
internal fun sendState(scope: ProducerScope<LikeVideoContinuation>): suspend CoroutineScope.() -> Unit = {
    scope.send(LikeVideoContinuation.Losing)
}
