/*
 * Captures the QR code view as a bitmap, saves it through QrBitmaps and shows a toast on success,
 * logging each step.
 */
package account.ui

import android.content.Context
import account.ui.ShareComposeView as QrCodeCapture
import app.auth.showStyledToast
import com.evtanex.nova.core.logging.NovaLogger
import kotlinx.coroutines.delay

private val logger by NovaLogger()

class SaveQrCodeAction(
    private val qrCode: QrCodeCapture,
    private val context: Context,
) {
    suspend operator fun invoke() {
        try {
            // Waits 250 ms before the capture starts.
            delay(250)
            val bitmap = QrBitmaps.create(qrCode)
            logger.debug("Bitmap產生成功")
            QrBitmaps.save(context, bitmap)
            logger.debug("Bitmap儲存成功")
            context.showStyledToast("保存二维碼成功")
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.error("保存二维码失败: ${e.message}")
        }
    }
}
