package app.ui.component

import androidx.compose.material.Text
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
    // The bar with its back button across the top; its own title stays empty.
    AppTopBar(
        title = "",
        modifier = with(scope) {
            Modifier.constrainAs(ref = actionBar) { top.linkTo(parent.top) }
        },
        color = Color(color),
        onBack = content,
    )
    // The title centred over the bar. Without overrideTextColor, it uses the bar's packed colour.
    Text(
        text = title,
        modifier = with(scope) {
            Modifier.constrainAs(ref = topBarTitle) {
                top.linkTo(actionBar.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(actionBar.bottom)
            }
        },
        color = overrideTextColor ?: Color(color),
    )
}
