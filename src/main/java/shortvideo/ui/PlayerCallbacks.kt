/*
 * Shared lambda constants. The error handler and the player-view handler are empty no-ops.
 */
package shortvideo.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.model.ErrorEvent
import com.google.android.exoplayer2.ui.StyledPlayerView

object PlayerCallbacks {
    val ENTRY_HANDLER: (ErrorEvent) -> Unit = {}
    val PLAYER_VIEW_HANDLER: (StyledPlayerView) -> Unit = {}
    /**
     * Takes every span left on the current line, so the item fills the rest of its row.
     */
    val GRID_SPAN_HANDLER: (LazyGridItemSpanScope) -> GridItemSpan = {
        GridItemSpan(it.maxCurrentLineSpan)
    }
}
