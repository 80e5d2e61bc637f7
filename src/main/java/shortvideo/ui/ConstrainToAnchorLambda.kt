/*
 * Constrains a ConstraintLayout child to be centred horizontally in its parent, with its bottom
 * linked to anchorRef's top so it sits directly above that anchor.
 */
package shortvideo.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 约束锚点Lambda类
 */
private class ConstrainToAnchorLambda(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(anchorRef.top)
        }
    }
}
