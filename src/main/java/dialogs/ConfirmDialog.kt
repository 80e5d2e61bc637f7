package dialogs

import androidx.compose.runtime.Composable

/** Asks [text]; OK runs [onConfirm], cancelling runs [onDismiss]. */
@Composable
fun ConfirmDialog(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit = {}) =
    app.ui.component.ConfirmDialog("", text) { if (it) onConfirm() else onDismiss() }
