/*
 * Copies one piece of bank or account text to the clipboard and confirms it with a toast whose
 * wording depends on kind. As a no-argument function object, it can be passed directly wherever a
 * click handler is expected.
 */
package app.wallet

import android.content.Context
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.auth.showStyledToast

/**
 * Values 0 to 4 of kind select the toast for bank name, bank branch, bank account, holder name and
 * TRC-20 address, in that order. Any other value falls through to the else branch.
 */
class CopyToClipboardAction(
    private val clipboard: ClipboardManager,
    private val text: String?,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val text = text
        when (kind) {
            0 -> {
                // A null text is still copied, as an empty string, and the toast is still shown.
                val annotatedString: AnnotatedString = androidx.compose.ui.text.AnnotatedString(text ?: "")
                val clipboard = clipboard
                clipboard.setText(annotatedString)
                context.showStyledToast("已將您的銀行名稱複製到剪貼簿")
            }

            1 -> {
                val annotatedString: AnnotatedString = androidx.compose.ui.text.AnnotatedString(text ?: "")
                val clipboard = clipboard
                clipboard.setText(annotatedString)
                context.showStyledToast("已將您的銀行支行複製到剪貼簿")
            }

            2 -> {
                val annotatedString: AnnotatedString = androidx.compose.ui.text.AnnotatedString(text ?: "")
                val clipboard = clipboard
                clipboard.setText(annotatedString)
                context.showStyledToast("已將您的銀行帳戶複製到剪貼簿")
            }

            3 -> {
                val annotatedString: AnnotatedString = androidx.compose.ui.text.AnnotatedString(text ?: "")
                val clipboard = clipboard
                clipboard.setText(annotatedString)
                context.showStyledToast("已將您的名稱複製到剪貼簿")
            }

            4 -> {
                val annotatedString: AnnotatedString = androidx.compose.ui.text.AnnotatedString(text ?: "")
                val clipboard = clipboard
                clipboard.setText(annotatedString)
                context.showStyledToast("已將您的TRC-20地址複製到剪貼簿")
            }

            else -> {
                // Every branch copies the text the same way; only the toast message differs.
                val annotatedString: AnnotatedString = androidx.compose.ui.text.AnnotatedString(text ?: "")
                val clipboard = clipboard
                clipboard.setText(annotatedString)
                context.showStyledToast("[DBG] 廣告圖片連結已複製")
            }
        }
    }
}
