package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The developer's way out of a fatal error: a sheet whose one action, like dismissing it, calls [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnvSwitcherBottomSheet(onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        TextButton(onClick = onDismiss) { Text(text = "環境設定") }
    }
}
