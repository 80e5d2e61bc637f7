package app.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Writes each value the flow emits into [state]; [kind] tells the screens' collectors apart, and all of them write alike. */
class MutableStateCollector(private val state: MutableState<*>, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
