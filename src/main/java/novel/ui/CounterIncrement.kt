/*
 * Adds one to the page in the shared EventScope state; a null page throws instead of advancing.
 */
package novel.ui

import androidx.compose.runtime.MutableState
import app.reader.EventScope

private class CounterIncrement(
    private val state: MutableState<EventScope>
) {
    suspend operator fun invoke() {
        val scope = state.value
        val used = scope.page
        state.value = scope.copy(page = used!! + 1)
    }
}
