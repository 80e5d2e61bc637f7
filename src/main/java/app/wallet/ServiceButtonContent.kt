/*
 * Draws one of two items from one set of loosely typed fields: kind 0 gives a payment channel
 * item, and any other kind gives a novel screen entry. content and onClick are cast to the types
 * the chosen branch needs, so a mismatched pair fails with ClassCastException when invoked.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discover.navigation.NavGraphActions
import app.video.NavCallback
import novel.ui.readNovelScreen

internal class ServiceButtonContent(
    private val kind: Int,
    private val label: String,
    private val hint: String,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val content: Any,
    private val onClick: Any,
) {
    @Composable
    operator fun invoke() {
        // For kind 0, hint is passed as the logo and content as the Modifier.
        when (kind) {
            0 -> paymentChannelItem(
                label = label,
                logo = hint,
                enabled = enabled,
                selected = selected,
                onClick = onClick as GetPromotedDomainNameContinuation,
                modifier = content as Modifier,
            )
            else -> readNovelScreen(
                imageUrl = label,
                name = hint,
                selected = enabled,
                enabled = selected,
                modifier = content as NavGraphActions,
                onClick = onClick as NavCallback,
            )
        }
    }
}
