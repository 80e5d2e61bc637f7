package app.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Places the item between [startAnchor] and [endReference] with 16dp margins,
 * aligned to the top and bottom of [topBottomReference], and fills the width between them.
 */
class ConstraintEndLink(private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor, private val topBottomReference: ConstrainedLayoutReference, private val endReference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(startAnchor, 16.dp)
        p1.top.linkTo(topBottomReference.top)
        p1.bottom.linkTo(topBottomReference.bottom)
        p1.end.linkTo(endReference.start, 16.dp)
        p1.width = Dimension.fillToConstraints

    }

}
