/*
 * Flow body that wraps each collector in a QueryCoroutine and runs it inside coroutineScope, so
 * collection lasts as long as the launched query work.
 */
package app.room.flow

import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class QueryFlowCoroutine<R>(
    val database: s_2,
    val tableNames: Array<String>,
    val callable: Callable<R>,
) : suspend (FlowCollector<R>) -> Unit {
    override suspend fun invoke(table: FlowCollector<R>) {
        val queryCoroutine = QueryCoroutine(database, table, tableNames, callable)
        coroutineScope(queryCoroutine)
    }
}
