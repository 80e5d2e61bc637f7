package app.cms.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

// Collects the flow produced for the given key into the state.
suspend fun GetProfileContinuation(collector: (Any?) -> Any?, _idx: Any?, _state: MutableState<Any?>) {
    (collector(_idx) as Flow<*>)
        .collect { value ->
            _state.value = value
        }
}
