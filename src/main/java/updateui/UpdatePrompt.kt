package updateui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.model.ConfigPriority
import app.model.RemoteConfigItem

/**
 * The update reminder ("更新提醒") for item: "立即更新" runs onUpdate. An optional update also offers
 * "稍後再說" and may be dismissed (onDismiss); a forced one can't be dismissed.
 */
@Composable
fun UpdatePrompt(item: RemoteConfigItem, onDismiss: () -> Any?, onUpdate: () -> Any?) {
    val dismissible = item.priority != ConfigPriority.Force
    AlertDialog(
        onDismissRequest = { if (dismissible) onDismiss() },
        title = { Text("更新提醒") },
        text = { Text("新版本 ${item.version}") },
        confirmButton = { TextButton(onClick = { onUpdate() }) { Text("立即更新") } },
        dismissButton = if (dismissible) {
            { TextButton(onClick = { onDismiss() }) { Text("稍後再說") } }
        } else null,
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    )
}
