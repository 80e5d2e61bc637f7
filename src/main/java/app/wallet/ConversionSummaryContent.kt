package app.wallet

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ConversionSummaryContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    showExtra: Boolean,
    title: String,
    upperValue: Float?,
    lowerValue: Float?
) {
    // Read before reset() so the check at the end can tell whether this pass changed the layout
    // helpers.
    val helpersHashCode = scope.helpersHashCode
    // Clears refs and helpers left from the previous composition, so createRefs() starts fresh
    // each pass.
    scope.reset()
    val (
        title1Ref,
        value1Ref,
        title2Ref,
        value2Ref,
        title3Ref,
        value3Ref
    ) = scope.createRefs()
    // All values start at this barrier after the widest title, so the value column lines up
    // whatever the title lengths.
    val barrier1 = scope.createEndBarrier(
        title1Ref,
        title2Ref,
        title3Ref
    )
    Text(
        text = "轉帳金額",
        modifier = with(scope) { Modifier.constrainAs(title1Ref, GetPageListContinuation.INSTANCE) },
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
    )
    if (showExtra) {
        Text(
            text = "匯率",
            modifier = with(scope) { Modifier.constrainAs(title2Ref, StartBelowConstraint(title1Ref)) },
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
        )
        Text(
            text = "預估上分金額",
            modifier = with(scope) { Modifier.constrainAs(title3Ref, FieldStartBelowConstraint(title2Ref)) },
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
        )
    }
    Text(
        text = title,
        modifier = with(scope) { Modifier.constrainAs(value1Ref, StartAnchorConstraint(barrier1, title1Ref)) },
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
    )
    if (showExtra) {
        Text(
            text = upperValue.toString(),
            modifier = with(scope) { Modifier.constrainAs(value2Ref, StartAnchorConstraintPadded(barrier1, title2Ref)) },
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
        )
        Text(
            text = lowerValue.toString(),
            modifier = with(scope) { Modifier.constrainAs(value3Ref, EndBarrierConstraint(barrier1, title3Ref)) },
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
        )
    }
    // Layout helpers changed during this pass; let the owner re-measure.
    if (scope.helpersHashCode != helpersHashCode) {
        // Fires only when the helpers' hash differs from the value read before reset().
        onHelpersChanged.invoke()
    }
}
