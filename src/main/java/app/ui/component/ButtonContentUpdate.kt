/*
 * Picks the gradient or positive button by an integer mode and passes every other argument through
 * unchanged.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ButtonContentUpdate(
    mode: Int,
    modifier: Modifier,
    state: ButtonStyle,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    when (mode) {
        // Only 0 selects the gradient button; 1, -1 or any other value selects the positive one.
        0 -> GradientButton(
            content = content,
            style = state,
            onClick = onClick,
            enabled = enabled,
            modifier = modifier
        )

        else -> PositiveButton(
            content = content,
            style = state,
            onClick = onClick,
            enabled = enabled,
            modifier = modifier
        )
    }
}
