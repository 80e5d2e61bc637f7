package app.video

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.model.Region
import kotlinx.coroutines.launch

/** The regions as tabs over the actor pager: the current page's tab is selected, a tap turns to its page. */
@Composable
fun CounterContent(regions: List<Region>, pagerState: PagerState) {
    if (regions.isEmpty()) return
    val scope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage.coerceIn(regions.indices),
        backgroundColor = Color.Transparent,
    ) {
        regions.forEachIndexed { page, region ->
            Tab(
                selected = pagerState.currentPage == page,
                onClick = { scope.launch { pagerState.animateScrollToPage(page) } },
                text = { Text(region.name) },
            )
        }
    }
}
