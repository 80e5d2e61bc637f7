package app.wallet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links the start to the parent's start and the top 8dp below [anchor].
 */
class ConstrainAsLambda(val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Only start and top are linked; end and bottom are left unconstrained.
     */
    override fun invoke(scope: ConstrainScope) { scope.start.linkTo(scope.parent.start); scope.top.linkTo(anchor.bottom, 8.dp) }
}
