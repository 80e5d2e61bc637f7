/*
 * Draws the indicator for a pager-backed tab row: a rounded 4 dp bar that PagerTabIndicatorOffset
 * places over the pager's tab using the given tab positions. A non-null background brush is used
 * when given; otherwise the theme's indicatorBrush is used.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.TabThemeData

class TabIndicatorContent(
    private val pagerState: PagerState,
    private val topPadding: Dp,
    private val background: Brush?,
    private val defaultBackground: TabThemeData
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Offsets the indicator to follow the pager's current tab
        val titletextModifier = Modifier.composed { PagerTabIndicatorOffset(tabPositions, pagerState)(this) }
            .padding(vertical = topPadding).height(4.dp)
        // Height comes after the vertical padding, so the bar is 4 dp tall with topPadding above
        // and below it. The background, applied last, paints only that 4 dp. A 100 dp corner
        // radius is more than half of 4 dp, so it is clamped and the ends come out fully round.
        Box(
            modifier = titletextModifier
                .background(
                    brush = background ?: defaultBackground.indicatorBrush,
                    shape = RoundedCornerShape(100.dp)
                )
        )

    }
}
