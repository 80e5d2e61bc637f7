package app.announcement2

import app.ui.dispatch.NetworkStateHolder
import app.ui.dispatch.NetworkStateOwner
import kotlinx.coroutines.CoroutineScope

// Builds the coroutine body that emits the Losing state into the holder's network state flow
internal fun sendState(owner: NetworkStateOwner): suspend CoroutineScope.() -> Unit = {
    (owner as NetworkStateHolder).networkState.emit(LikeVideoContinuation.Losing)
}
