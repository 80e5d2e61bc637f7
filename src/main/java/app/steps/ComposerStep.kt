package app.steps

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The combine step over an array of the latest values: [kind] 8 hands three of them to
 * [transform], kind 9 four, and the result goes downstream.
 */
class ComposerStep(
    private val completion: Continuation<Any?>?,
    private val transform: Any,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val result = when (kind) {
            8 -> (transform as suspend (Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2])
            else -> (transform as suspend (Any?, Any?, Any?, Any?) -> Any?).invoke(values[0], values[1], values[2], values[3])
        }
        collector.emit(result)
    }
}
