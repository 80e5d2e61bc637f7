/*
 * Passes visibility, modifier and lock state through to LockButton and forwards each click value
 * to the given ActionLambda2.
 */
package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flow.ActionLambda2

@Composable
fun ActionButtonRowWrapper(
    visible: Boolean,
    modifier: Modifier,
    state: Boolean,
    onClick: ActionLambda2
) {
    LockButton(visible, modifier, state) { onClick(it) }
}
