/*
 * Lays out video items in a header grid with fixed spacing, grouping them by one field selector,
 * listing each group's items by another, and wrapping the caller's callback for each cell.
 */
package app.cms.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.VideoItem

internal class PortraitHorizontalCoverContent(
    private val modifier: Modifier,
    private val items: List<VideoItem>,
    private val itemContent: (VideoItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Built from a fresh Modifier, so the caller's modifier applies only to the outer layout,
        // not to the grid itself.
        val gridModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp)
        GridHeaderFactory.headerGrid(
            modifier = modifier,
            gridModifier = gridModifier,
            contentPadding = PaddingValues(horizontal = 55.dp),
            groups = items,
            verticalArrangement = 55.dp,
            groupListSelector = FieldSelector.pathSelector,
            itemListSelector = FieldSelector.imageSelector,
            itemContent = PortraitCoverLambda(itemContent)
        )
    }
}
