/*
 * Holds a tab list and a composable; invoking calls the composable with the list.
 */
package app.ui.component

import androidx.compose.runtime.Composable

class ScrollableTabRowContent(
    private val content: @Composable (List<*>) -> Unit,
    private val tabs: List<*>
) {
    @Composable
    operator fun invoke() {
        content.invoke(tabs)
    }
}
