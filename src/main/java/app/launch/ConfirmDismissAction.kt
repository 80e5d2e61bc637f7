package app.launch

import account.ui.CooperationViewModel

/**
 * Dismiss callback for both the error dialog and the success content on the launch screen.
 */
class ConfirmDismissAction(
    val uiState: CooperationViewModel,
    val viewModel: MainViewModel,
    val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        uiState.pendingState.value = null
        // The pending value is cleared before the dialog goes back to the update reminder.
        viewModel.showDialog(LaunchDialog.UpdateReminder)
    }
}
