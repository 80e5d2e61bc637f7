/*
 * Renders one of two padded composables chosen by kind and casts the stored lambda to the type
 * that composable needs.
 */
package app.wallet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.video.ui.PlaybackActionLambda

class PaddedContentRenderer(
    private val kind: Int,
    private val padding: PaddingValues,
    private val content: () -> Any?
) {
    @Composable
    fun render() {
        when (kind) {
            // Kind 0 needs a PlaybackActionLambda. Any other kind needs a PaymentClickLambda, or
            // the cast throws.
            0 -> channelDetailContent(padding, content as PlaybackActionLambda)
            else -> depositContent(padding, content as PaymentClickLambda)
        }
    }
}
