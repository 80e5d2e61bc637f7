/*
 * A one-button Material 3 alert for an error message.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Shows [message]; its OK button and a dismissal run [onDismiss]. */
@Composable
fun ErrorDialog(message: String, onDismiss: () -> Unit) {
    // There is no title or dismiss button, and OK uses the platform's ok string; the caller must
    // stop showing the dialog inside onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
    )
}
