/*
 * Constraint block that stretches an element across the parent's full width, from the parent's top
 * down to the top of a given reference, filling that space.
 */
package shortvideo.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowReferenceBlock(
    private val previousReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Linking the bottom to previousReference.top puts the element above that reference.
        scope.bottom.linkTo(previousReference.top)
        // fillToConstraints makes the size follow the anchors instead of the content.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}
