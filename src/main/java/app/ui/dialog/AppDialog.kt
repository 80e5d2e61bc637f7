package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import base.ErrorEvent
import dialog.ErrorDialog

/**
 * Shows a view model's pending event: an ErrorEvent as the error dialog with its failure's message,
 * until the user closes it. A new event shows again.
 */
@Composable
fun AppDialog(event: Any) {
    var shown by remember(event) { mutableStateOf(true) }
    if (shown && event is ErrorEvent) {
        val error = event.error
        ErrorDialog((error as? Throwable)?.localizedMessage ?: error.toString()) { shown = false }
    }
}

/** The sign-up form's dialog: the view model's pending event, shown as [AppDialog] shows it. */
object MessageDialog {
    @Composable
    fun Show(event: Any) = AppDialog(event)
}
