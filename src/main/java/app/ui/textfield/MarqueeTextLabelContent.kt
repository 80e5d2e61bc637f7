/*
 * Turns content that expects a Modifier into a zero-argument composable by calling it with the
 * empty Modifier, so it can serve as a subcompose slot.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MarqueeTextLabelContent(
    private val contentLambda: @Composable (Modifier) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentLambda(Modifier)
    }
}
