package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The inside of [ScrollableTabRow]: the tabs in a row that scrolls sideways, [edgePadding] before the
 * first and after the last, with [indicator] given each tab's position (Material's scrollable tab
 * row, which also scrolls the selected tab into view), placed in the row's box by [alignment]. The
 * surface around it gives the colours, so the row itself is transparent and has no divider.
 */
@Composable
fun ScrollableTabRowContent(
    alignment: Alignment,
    edgePadding: Dp,
    tabs: @Composable () -> Unit,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    selectedTabIndex: Int,
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = alignment) {
        androidx.compose.material.ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = Color.Transparent,
            edgePadding = edgePadding,
            indicator = indicator,
            divider = {},
            tabs = tabs,
        )
    }
}
