package app.ui.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The marquee text that fits: the content lambda across the full width, measured under the real
 * constraints.
 */
internal class GetTopicsContinuation(
    private val contentLambda: @Composable (Modifier) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentLambda(Modifier.fillMaxWidth())
    }
}
