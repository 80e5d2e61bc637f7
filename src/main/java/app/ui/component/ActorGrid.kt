package app.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * The scrollable tab bar over a pager: one text tab a page, the current page's tab selected. A tap
 * is reported to [onTabClick] with the tab's index and scrolls the pager to that page. [padding]
 * is the row's edge padding.
 */
@Composable
fun ActorGrid(
    modifier: Modifier = Modifier,
    alignment: Alignment,
    texts: ImmutableList<String>,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit = {},
    padding: Dp = 0.dp,
) {
    val scope = rememberCoroutineScope()
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        alignment = alignment,
        backgroundColor = Color.Transparent,
        contentColor = LocalContentColor.current,
        edgePadding = padding,
        indicator = { positions ->
            positions.getOrNull(pagerState.currentPage)?.let { TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(it)) }
        },
    ) {
        texts.forEachIndexed { index, text ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    onTabClick(index)
                    scope.launch { pagerState.animateScrollToPage(index) }
                },
                text = { Text(text) },
            )
        }
    }
}
