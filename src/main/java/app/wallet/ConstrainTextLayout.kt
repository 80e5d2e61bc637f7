/*
 * Constrains one layout item: its start is pinned to the parent's start, its top sits 8dp below
 * header's bottom, and its end sits 16dp before footer's start. fillToConstraints makes its width
 * span exactly the gap between those anchors.
 */
package app.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTextLayout(
    private val header: ConstrainedLayoutReference,
    private val footer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.top.linkTo(this.header.bottom, 8.dp)
        scope.end.linkTo(this.footer.start, 16.dp)
        scope.width = Dimension.fillToConstraints
    }
}
