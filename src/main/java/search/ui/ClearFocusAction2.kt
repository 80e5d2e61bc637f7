/*
 * Clears focus, then resubmits the search for kind 0, or empties the keyword for any other kind.
 */
package search.ui

import androidx.compose.ui.focus.FocusManager

class ClearFocusAction(
    private val focusManager: FocusManager,
    private val viewModel: SearchViewModel,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                focusManager.clearFocus()
                viewModel.triggerRefresh()
            }
            else -> {
                focusManager.clearFocus()
                // An empty keyword also resets the load state to Waiting and shows the content
                // again.
                viewModel.updateKeyword("")
            }
        }
    }
}
