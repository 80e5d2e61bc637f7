/*
 * Serves as one callback type for image-load failures and for image semantics, choosing its
 * behaviour from an integer kind. Kinds 0 to 2 log a failure that includes the stored text. Any
 * other kind writes the text as the content description and marks the node with the Image role.
 */
package app.cms.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import uploader.uploaderLogger

class ImageLoadCallback(
    private val text: String,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        when (this.kind) {
            // Kind 0 expects Coil's error state and logs through logger, while kinds 1 and 2 log
            // through uploaderLogger.
            0 -> {
                val file = receiver as coil.compose.AsyncImagePainter.State.Error
                logger.error("讀取NavIcon失敗: ${file.b.c}, url = $text")
            }

            1 -> {
                // Kinds 1 and 2 differ only in their message text.
                val event = receiver as e9.y0_2
                val message = event.b.localizedMessage
                uploaderLogger.error("加载UP主头像失败: $text, error: $message")
            }

            2 -> {
                val event = receiver as e9.y0_2
                val message = event.b.localizedMessage
                uploaderLogger.error("加载UP主封面失败: $text, error: $message")
            }

            else -> {
                // This branch covers every kind from 3 upward. A receiver that is not a semantics
                // receiver throws ClassCastException.
                val scope = receiver as SemanticsPropertyReceiver
                scope.contentDescription = text
                scope.role = Role.Companion.Image
            }
        }
    }
}
