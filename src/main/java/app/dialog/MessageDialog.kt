package app.dialog

import androidx.compose.runtime.Composable
import app.ui.dialog.AppDialog

/** A view model's pending message (an error event), shown as [AppDialog] shows it. */
@Composable
fun MessageDialog(message: Any) = AppDialog(message)
