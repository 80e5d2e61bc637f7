/*
 * Draws a media item as a full-width video cover in a lazy grid cell. It converts the item to a
 * VideoItem and forwards clicks to the stored handler.
 */
package account.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.VideoItem
import app.model.toVideoItem
import app.model.MediaItem
import app.video.ui.VideoCover

class VideoResultItemContent(
    private val onClick: (VideoItem) -> Unit
) {

    /**
     * Callers need both a grid item scope and an instance of this class as receivers.
     */
    @Composable
    fun LazyGridItemScope.Content(item: MediaItem) {
        val model = item.toVideoItem()
        VideoCover(
            modifier = Modifier.fillMaxWidth(),
            item = model,
            styleProvider = null,
            onClick = onClick
        )
    }
}
