/*
 * Adapts EmptyButtonContent to a zero-argument composable, forwarding the captured Long as its
 * color.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable

internal class MarqueeTextEdgeContent(
    private val color: Long,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmptyButtonContent(color = color)
    }
}
