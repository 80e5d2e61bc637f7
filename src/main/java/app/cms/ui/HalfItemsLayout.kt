/*
 * Lays out items in a horizontally scrolling, full-width row with cells 8dp apart, where the cell
 * width comes from CmsContentLayout.itemWidth for the given mode and available width. The cells
 * are emitted by a HorizontalListBuilder in mode 0, which renders each entry through
 * RegisterCoroutine.
 */
package app.cms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 露出若干项加半项的横向滚动布局。
 */
class HalfItemsLayout(
    private val state: ItemWidthMode,
    private val items: List<Any>,
    private val itemContent: Any
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The remember is keyed on state and maxWidth, so the width is recomputed when
        // maxWidth or state later changes.
        val itemWidth = remember(state, scope.maxWidth) {
            CmsContentLayout.itemWidth(state, scope.maxWidth)
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The computed width travels in the itemSpacing slot; in mode 0 the builder forwards
            // it to each cell's content.
            HorizontalListBuilder(
                mode = 0,
                source = items,
                content = itemContent,
                itemSpacing = itemWidth.value
            ).invoke(this)
        }
    }
}
