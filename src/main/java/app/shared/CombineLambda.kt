package app.shared

import kotlin.coroutines.Continuation
import playback.WatchPermission

/**
 * The transform of a two-flow combine (kind 8, the one its caller uses): it gives a short video's watch permission from its
 * like/favourite state (a new state after a purchase makes it decide again) and whether the member is a VIP.
 */
class CombineLambda(arity: Int, kind: Int, continuation: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = if (second == true) WatchPermission.Full else WatchPermission.Free
}
