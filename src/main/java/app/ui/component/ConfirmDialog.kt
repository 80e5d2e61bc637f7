/*
 * A two-button Material alert whose outcome comes back as a single Boolean.
 */
package app.ui.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Asks [title]/[message]; [onResult] gets true for OK, false for cancel or dismissal. */
@Composable
fun ConfirmDialog(title: String, message: String, onResult: (Boolean) -> Unit) {
    // The buttons take the platform's own ok and cancel strings. Tapping outside, pressing back or
    // tapping cancel all send false.
    AlertDialog(
        onDismissRequest = { onResult(false) },
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = { onResult(true) }) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = { onResult(false) }) { Text(stringResource(android.R.string.cancel)) } },
    )
}
