package app.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the child 4 dp below the reference, start-aligned with it; its end edge stays
 * unconstrained.
 */
fun ConstrainScope.TopToBottomConstrain(reference: ConstrainedLayoutReference) {
    top.linkTo(reference.bottom, margin = 4.dp)
    start.linkTo(reference.start)
}
