/*
 * Lays items out as a sideways-scrolling row of two-item columns, with columns spaced 8 dp apart.
 * Each column's width is what itemWidth gives for the two-and-a-half mode under the box's max
 * width. Entries are paired in order, each pair is stacked with 8 dp between them, and the
 * caller's content draws each entry at that tile width.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cms.ui.CmsContentLayout.itemWidth

@Composable
internal fun BoxWithConstraintsScope.TwoItemsAndHalfLayout(
    items: List<Any>,
    content: @Composable (Dp, Any) -> Unit,
) {
    // Items are grouped in pairs, one pair per column.
    val leads = items.chunked(2)
    // Remembered with maxWidth as the key, so the width is computed again if
    // the constraints later change.
    val tileWidth = remember(maxWidth) { itemWidth(ItemWidthMode.TwoItemsAndOneHalf, maxWidth) }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty list yields no groups, so no column is composed and leads[index][0] is never
        // read.
        items(leads.size) { index ->
            Column(
                modifier = Modifier.width(tileWidth),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                content(tileWidth, leads[index][0])

                // Only the last group can be short, and only when the count is odd. For example,
                // five items give groups of 2, 2 and 1, so the third column holds a single tile.
                if (leads[index].size > 1) {
                    content(tileWidth, leads[index][1])
                }
            }
        }
    }
}
