/*
 * Hosts the share dialog's Compose content inside an Android View, passing the uid, QR code
 * string, dismiss callback and this view to DialogContent.
 */
package app.ui.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class ShareContentView(
    context: Context,
    private val uid: String,
    private val qrcode: String,
    private val onDismiss: () -> Unit
) : AbstractComposeView(context, null, 0) {
    @Composable
    override fun Content() {
        DialogContent(uid, qrcode, onDismiss, this)
    }
}
