package app.wallet

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Pins the end to the parent and centres vertically on [reference].
 */
class ConstrainReferenceLambda(
    
    val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // End is the only horizontal link, so the item sits against the parent's end edge.
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
    }
}
