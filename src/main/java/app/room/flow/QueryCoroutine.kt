package app.room.flow

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Runs the query in its own coroutine whenever the observed tables change and emits the
 * results into [table].
 */
class QueryCoroutine<R>(
    val database: androidx.room.RoomDatabase,
    val table: FlowCollector<R>,
    val tableNames: Array<String>,
    val callable: Callable<R>,
) : suspend (CoroutineScope) -> Unit {

    val inTransaction = false

    override suspend fun invoke(scope: CoroutineScope) {
        // Conflated: invalidations that arrive while a query runs merge into one pending rerun.
        val refreshChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = object : androidx.room.InvalidationTracker.Observer(tableNames) { override fun onInvalidated(tables: Set<String>) { refreshChannel.trySend(Unit) } }
        // One initial signal so the query runs once before any invalidation.
        refreshChannel.trySend(Unit)
        a7.b_2.y(scope.coroutineContext[v_2.e])

        // inTransaction is always false, so the context always comes from g_2.d.
        val context = if (inTransaction) g_2.e(database) else g_2.d(database)

        // Without a buffer, no new query starts until the downstream collector has taken the
        // previous result.
        val emitterChannel = Channel<R>()
        val collectCoroutine = CollectCoroutine(database, observer, refreshChannel, callable, emitterChannel)
        scope.launch(context, block = collectCoroutine)

        // emitAll keeps emitting until the channel is closed or the collector throws.
        table.emitAll(emitterChannel)
    }
}
