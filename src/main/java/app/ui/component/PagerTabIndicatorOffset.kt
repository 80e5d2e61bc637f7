/*
 * A Modifier transform for a 16.dp-wide tab indicator that slides along the bottom of the tab row
 * as the pager scrolls between pages.
 */
package app.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlin.math.max
import kotlin.math.min

class PagerTabIndicatorOffset(val tabs: List<TabPosition>, val pagerState: PagerState) :
    (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        val f: Dp = 16.dp
        val lastIndex: Int = tabs.lastIndex
        // currentPage is clamped to the last tab, so a pager with more pages than tabs still finds
        // a position; at least one tab is required.
        val tabPosition = tabs.get(min(lastIndex, pagerState.currentPage))
        val targetPage = pagerState.targetPage
        val tabPosition2: TabPosition? = tabs.getOrNull(targetPage)
        val resolvedLeft: Dp = if (tabPosition2 != null) {
            val fractionAbs: Int = Math.abs(targetPage - pagerState.currentPage)
            // Example: currentPage 1, targetPage 3, offset fraction 0.4 give fractionAbs 2 and
            // fraction 0.2, so left moves a fifth of the way from tab 1 to tab 3.
            lerp(
                tabPosition.left,
                tabPosition2.left,
                Math.abs(pagerState.currentPageOffsetFraction / max(fractionAbs, 1))
            )
        } else {
            // A target page with no tab leaves the indicator at the current tab.
            tabPosition.left
        }
        // The indicator is centred using the current tab's width, so (width − 16.dp) / 2 is added
        // to the interpolated left edge.
        return modifier.fillMaxWidth()
            .wrapContentSize(
                Alignment.BottomStart,
                false
            ).offset(x = (tabPosition.width - f) / 2 + resolvedLeft)
            .width(f)
    }
}
