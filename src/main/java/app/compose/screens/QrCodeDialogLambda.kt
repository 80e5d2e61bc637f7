/*
 * Adapts ShowIdCardDialog to take a QRCode, passing its value and the dismiss callback through
 * unchanged.
 */
package app.compose.screens

import androidx.compose.runtime.Composable
import app.ui.components.ShowIdCardDialog
import app.model.QRCode

object QrCodeDialogLambda {
    @Composable
    operator fun invoke(
        uid: String,
        qrcode: QRCode,
        onDismiss: () -> Unit,
    ) {
        ShowIdCardDialog(uid, qrcode.value, onDismiss)
    }
}
