/*
 * Constrains a layout child to span the parent's full width and sit directly above the referenced
 * element by linking its bottom to that element's top.
 */
package shortvideo.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowTop(
    private val controlVisibility: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        with(scope) {
            start.linkTo(
                anchor = parent.start,
            )
        }
        with(scope) {
            end.linkTo(
                anchor = parent.end,
            )
        }
        with(scope) {
            bottom.linkTo(
                anchor = controlVisibility.top,
            )
        }
    }

}
