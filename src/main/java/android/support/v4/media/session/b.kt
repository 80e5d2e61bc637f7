package android.support.v4.media.session

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * The update reminder over the launch screen: [title], a button [idCardLabel] (onAction(1)) and a
 * button [updateLabel] (onAction(2)). Only a [dismissible] reminder offers "稍後再說" (onAction(0)).
 */
@Composable
fun b(
    title: String,
    idCardLabel: String,
    updateLabel: String,
    properties: DialogProperties,
    dismissible: Boolean,
    onAction: (Int) -> Unit,
) {
    AlertDialog(
        onDismissRequest = { if (dismissible) onAction(0) },
        title = { Text(title) },
        confirmButton = { TextButton(onClick = { onAction(2) }) { Text(updateLabel) } },
        dismissButton = {
            Row {
                if (dismissible) {
                    TextButton(onClick = { onAction(0) }) { Text("稍後再說") }
                }
                TextButton(onClick = { onAction(1) }) { Text(idCardLabel) }
            }
        },
        properties = properties,
    )
}
