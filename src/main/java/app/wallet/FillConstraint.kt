/*
 * Constraint block that stretches an item from the parent's top down to the reference's top,
 * across the parent's full width. fillToConstraints makes the width follow the start and end
 * links.
 */
package app.wallet

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class FillConstraint(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(reference.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
