/*
 * Draws an error dialog's action row: a full-width row whose single text button sits at the end
 * edge and runs the stored onClick when tapped.
 */
package app.ui.component

import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ErrorDialogButtonRow(val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            TextButton(
                onClick = onClick,
            ) {
                // The label is a fixed literal rather than a string resource, so it stays the same
                // whatever the device locale.
                Text("حسنا")
            }
        }
    }
}
