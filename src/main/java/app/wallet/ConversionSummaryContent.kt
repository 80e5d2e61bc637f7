/*
 * Lays out a summary of up to three label/value rows inside a ConstraintLayout scope that the
 * caller owns. Labels stack down the start edge. Their values share one column that begins 16dp
 * past an end barrier over all three labels, so the column clears the widest label. Each value is
 * tied to the top and bottom of its own label. The second and third rows appear only when
 * showExtra is set.
 */
package app.wallet

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ConversionSummaryContent(
    scope: ConstraintLayoutScope,
    showExtra: Boolean,
    title: String,
    upperValue: Float?,
    lowerValue: Float?
) {
    // ConstraintLayout itself resets the refs before each pass and re-measures when the helpers
    // change.
    val (
        title1Ref,
        value1Ref,
        title2Ref,
        value2Ref,
        title3Ref,
        value3Ref
    ) = scope.createRefs()
    // The barrier lists all three label refs, even though the last two are bound to composables
    // only when showExtra is true.
    val barrier1 = scope.createEndBarrier(
        title1Ref,
        title2Ref,
        title3Ref
    )
    // The first row is always composed, and its label anchors the column at the parent's top
    // start.
    Text(
        text = "轉帳金額",
        modifier = with(scope) { Modifier.constrainAs(title1Ref, TopStartConstraint) },
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
    )
    // The second and third labels are composed in the same condition as their values, so each
    // value's title ref is bound whenever that value is shown.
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
    // The first row shows the caller's title string as its value, not a number.
    Text(
        text = title,
        modifier = with(scope) { Modifier.constrainAs(value1Ref, StartAnchorConstraint(barrier1, title1Ref)) },
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
    )
    if (showExtra) {
        // A null value renders as empty text, while a float such as 7.25f renders as "7.25" via
        // Float.toString.
        Text(
            text = upperValue?.toString().orEmpty(),
            modifier = with(scope) { Modifier.constrainAs(value2Ref, StartAnchorConstraint(barrier1, title2Ref)) },
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
        )
        Text(
            text = lowerValue?.toString().orEmpty(),
            modifier = with(scope) { Modifier.constrainAs(value3Ref, StartAnchorConstraint(barrier1, title3Ref)) },
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.W400)
        )
    }
}

/** The first title: at the parent's top start. */
private val TopStartConstraint: ConstrainScope.() -> Unit = { start.linkTo(parent.start); top.linkTo(parent.top) }

/** A value: from the titles' end barrier, on its title's line. */
private class StartAnchorConstraint(
    private val barrier: ConstraintLayoutBaseScope.VerticalAnchor,
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Linking both top and bottom to the label's edges centres the value vertically on its label's
     * line, even when the two heights differ.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(barrier, 16.dp)
        scope.top.linkTo(title.top)
        scope.bottom.linkTo(title.bottom)
    }
}
