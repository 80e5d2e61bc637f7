package base

import app.ui.component.BaseViewModel

/**
 * Closing a dialog: clears the view model's event, then runs action.
 */
class DialogCallback(
    private val viewModel: BaseViewModel,
    private val action: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.event.value = null
        action()
    }
}
