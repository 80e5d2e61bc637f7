/*
 * Collects the repository's online-state stream through a MutableStateCollector bound to the given
 * state; collectState suspends for as long as collection runs.
 */
package app.filter.ui

import androidx.compose.runtime.MutableState
import app.state.MutableStateCollector
import app.announcement2.NovaLogHandler

internal class FlowStateCollector(
    private val repository: NovaLogHandler,
    val state: MutableState<logOnline>
) {

    suspend fun collectState() {
        repository.observeOnlineStateLiveData
            .collect(
                MutableStateCollector(state, 1)
            )
    }
}
