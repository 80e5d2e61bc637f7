/*
 * Wraps a tab row in a flat, zero-elevation Surface that supplies the background and content
 * colours. It then hands the alignment, edge padding, tabs, indicator and selected index to
 * ScrollableTabRowContent. Beside it sit a 50 dp default row height and a 250 ms fast-out-slow-in
 * float animation spec.
 */
package app.ui.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.Surface
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val DefaultTabRowHeight=50.dp

val TabIndicatorAnimationSpec =
    tween<Float>(durationMillis = 250, easing = FastOutSlowInEasing)

@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier ,
    alignment: Alignment,
    backgroundColor: Color ,
    contentColor: Color,
    edgePadding: Dp ,
    indicator: @Composable (tabPositions: List<TabPosition> )->Unit,
    tabs: @Composable ()->Unit
) {

    // The contentColor given to Surface becomes the default colour for the tabs drawn inside it.
    Surface(
        modifier=modifier,
        color=backgroundColor,
        contentColor=contentColor,
        elevation=0.dp

    ) {
        ScrollableTabRowContent(
            alignment=alignment,
            edgePadding=edgePadding,
    tabs = tabs,
        indicator=indicator,
    selectedTabIndex=selectedTabIndex
        )
    }
}
