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
class ConstraintStartLink(
    private val startAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    private val topBottomReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(startAnchor, 16.dp)
        // Linking both top and bottom to the same reference centres the item vertically within
        // that reference's height, whatever its own height.
        p1.top.linkTo(topBottomReference.top)
        p1.bottom.linkTo(topBottomReference.bottom)
        // With margins on both sides and fillToConstraints, the width is the gap minus 32dp; for
        // example, a 300dp gap gives a 268dp-wide item.
        p1.end.linkTo(endReference.start, 16.dp)
        p1.width = Dimension.fillToConstraints
    }
}
