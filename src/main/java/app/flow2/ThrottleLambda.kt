/*
 * Collects upstream through a mode-0 ThrottlingCollector, so each value goes downstream and the
 * collector then pauses for timeoutMillis before upstream can emit again.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow as DataFlow
import kotlinx.coroutines.flow.FlowCollector

class ThrottleLambda(
    val upstream: DataFlow<Any?>,
    val timeoutMillis: Long
) {
    suspend operator fun invoke(downstream: FlowCollector<Any?>) {
        val throttlingCollector =
            ThrottlingCollector(downstream, timeoutMillis, 0)
        upstream.collect(throttlingCollector)
    }
}
