/*
 * Sizes items so a horizontal row shows a whole number of items plus, in three of the four modes,
 * half of the next, measuring the available width through BoxWithConstraints.
 */
package app.cms.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.VideoItem

object CmsContentLayout {
    @Composable
    fun <T : Any> LayoutHorizontalScrollableItemsAndOneHalf(modifier: Modifier, itemWidthMode: ItemWidthMode, items: List<T>, content: @Composable (Dp, T) -> Unit) {
        BoxWithConstraints(modifier = modifier) {
            HalfItemsLayout(itemWidthMode, items, content)(this)
        }
    }

    /**
     * Subtracts 8dp for each visible gap, then divides by the visible count; for example, 360dp in
     * TwoItemsAndOneHalf gives (360 - 16) / 2.5 = 137.6dp.
     */
    fun itemWidth(mode: ItemWidthMode, maxWidth: Dp): Dp {
        return when (mode) {
            ItemWidthMode.OneItemAndOneHalf -> (maxWidth - 8.dp * 1) / 1.5f
            ItemWidthMode.TwoItemsAndOneHalf -> (maxWidth - 8.dp * 2) / 2.5f
            ItemWidthMode.ThreeItemsAndOneHalf -> (maxWidth - 8.dp * 3) / 3.5f
            ItemWidthMode.ThreeItems -> (maxWidth - 8.dp * 2) / 3f
        }
    }
}
