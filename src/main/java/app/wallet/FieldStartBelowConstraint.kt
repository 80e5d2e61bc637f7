/*
 * Constraint block that lines up an item's start with the parent's start and places its top 8.dp
 * below the reference's bottom.
 */
package app.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class FieldStartBelowConstraint(
    val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(reference.bottom, 8.dp)
    }
}
