/*
 * Constraint block that places an element between a vertical anchor and another element, 16 dp
 * from each, and aligns it to a reference element's top and bottom.
 */
package app.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainStartToAnchorAltLayout(
    val anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val reference: ConstrainedLayoutReference,
    val endReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(anchor, 16.dp)
        constrain.top.linkTo(reference.top)
        constrain.bottom.linkTo(reference.bottom)
        constrain.end.linkTo(endReference.start, 16.dp)
        // With fillToConstraints, the width is whatever room the start and end links leave, so
        // larger margins make the element narrower.
        constrain.width = Dimension.fillToConstraints
    }
}
