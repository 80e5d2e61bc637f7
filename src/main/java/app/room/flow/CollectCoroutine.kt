package app.room.flow

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Keeps [tracker] registered while it runs the query once for every signal received on [flow]
 * and sends each result to [emitter].
 */
class CollectCoroutine<R>(
    val database: androidx.room.RoomDatabase,
    val tracker: androidx.room.InvalidationTracker.Observer,
    val flow: Channel<Unit>,
    val callable: Callable<R>,
    val emitter: Channel<R>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The tracker is registered before any signal is read and removed in finally. A failing
        // query or a cancellation still unregisters it.
        database.invalidationTracker.addObserver(tracker)
        try {
            val nextSignal = flow.iterator()
            while (nextSignal.hasNext()) {
                nextSignal.next()
                val resourceChanged = callable.call()
                // emitterChannel has no buffer, so each query waits until the collector has taken
                // the previous result.
                emitter.send(resourceChanged)
            }
        } finally {
            database.invalidationTracker.removeObserver(tracker)
        }
    }
}
