/*
 * Adds one lazy list item per CDN, in list order, each drawn by CdnItemLambda with the shared
 * selection, styles, analytics object and view model; an empty list adds none.
 */
package app.video.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.analytics.Analytics
import app.model.CdnItem
import app.ui.component.ButtonStyle
import app.ui.tag.TagStyle
import app.video.PlayerViewModel

fun LazyListScope.CdnRowBuilder(
    cdns: List<CdnItem>,
    selectedCdnId: String?,
    theme: ButtonStyle,
    styles: TagStyle,
    onClick: Analytics,
    viewModel: PlayerViewModel,
) {
    items(cdns) { cdn ->
        CdnItemLambda(cdn, selectedCdnId, theme, styles, onClick, viewModel)
    }
}
