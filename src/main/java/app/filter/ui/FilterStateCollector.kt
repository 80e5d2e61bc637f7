/*
 * Copies each refresh timestamp from the view model into a Compose state. Because a `StateFlow`
 * never completes, `collect` suspends until its coroutine is cancelled.
 */
package app.filter.ui

import androidx.compose.runtime.MutableState

class FilterStateCollector(
    private val viewModel: FilterViewModel,
    private val state: MutableState<Any?>
) {
    suspend fun collect() {
        viewModel.timestampFlow.collect { state.value = it }
    }
}
