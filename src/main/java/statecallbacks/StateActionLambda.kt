package statecallbacks

import androidx.compose.runtime.MutableState
import app.develop.ui.DevelopViewModel
import app.model.ContentTarget

/**
 * The CDN screen's line dialog closing (kind 29): [state] holds the CDN category picked from the
 * "add domain" menu, and clearing it hides the dialog. The dialog reports no line back, so the view
 * model and the category are only carried.
 */
class StateActionLambda(
    private val state: MutableState<ContentTarget?>,
    private val viewModel: DevelopViewModel,
    private val target: ContentTarget,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
