/*
 * Constraint block that centres an element across the parent's width and sets a fixed-height band
 * on the anchor's top edge.
 */
package shortvideo.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class BelowAnchorConstraints(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(cs: ConstrainScope) {
        cs.start.linkTo(cs.parent.start)
        cs.end.linkTo(cs.parent.end)
        // The -21dp margin is half the 42dp height: the bottom sits 21dp below the anchor's top,
        // so the band's middle lies on that edge.
        cs.bottom.linkTo(anchorRef.top, margin = (-21).dp)
        cs.height = Dimension.value(42.dp)
    }

}
