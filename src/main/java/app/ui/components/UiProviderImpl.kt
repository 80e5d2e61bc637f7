/*
 * Exposes the identity card dialog as a composable member that forwards its arguments unchanged to
 * ShowIdCardDialog.
 */
package app.ui.components

import androidx.compose.runtime.Composable

/**
 * 提供身份卡弹窗的实现类
 */
internal class UiProviderImpl {

    @Composable
    fun ProvideIdCardDialog(
        uid: String,
        qrcode: String,
        onDismiss: () -> Unit
    ) {
        ShowIdCardDialog(uid, qrcode, onDismiss)
    }
}
