package app.video.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.calreria.ClickActionHandler
import app.model.CdnItem
import app.video.ui.VideoCoverStyle
import app.ui.tag.TagStyle
import app.video.PlayerViewModel

fun LazyListScope.CdnRowBuilder(
    cdns: List<CdnItem>,
    selectedCdnId: String?,
    theme: VideoCoverStyle,
    styles: TagStyle,
    onClick: ClickActionHandler,
    viewModel: PlayerViewModel,
) {
    // No key is given, so items are tracked by position rather than by CDN id.
    items(cdns) { cdn ->
        CdnItemLambda(cdn, selectedCdnId, theme, styles, onClick, viewModel)
    }
}
