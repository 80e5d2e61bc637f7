package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The trailing copy of a scrolling marquee text: the content lambda with the plain Modifier. */
internal class ButtonBackground(
    private val contentLambda: @Composable (Modifier) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentLambda(Modifier)
    }
}
