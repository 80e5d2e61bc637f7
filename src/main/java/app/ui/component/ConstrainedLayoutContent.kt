package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun TopBar(
    scope: ConstraintLayoutScope,
    color: ULong,
    content: () -> Unit,
    overrideTextColor: Color?,
    title: String,
) {
    // Creates the two references used to position the bar and its title.
    val (actionBar, topBarTitle) = scope.createRefs()
    AppTopBar(
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = actionBar,
                constrainBlock = TopToGridConstrain,
            )
        },
        color = Color(color),
        content = content,
    )
    // Without overrideTextColor, the title uses the same packed colour value as the bar.
    AppTopBarTitle(
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = topBarTitle,
                constrainBlock = TopToTopAndLeftToRightAndBottomToBottom,
            )
        },
        title = title,
        color = overrideTextColor?.value ?: color,
    )
}
