/*
 * Picks the view for a media item. Mode 0 renders PlayerError, and any other value renders
 * VideoResultView, both with the same modifier and item.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.develop.ui.VideoResultView
import app.model.MediaItem

class ScreenContent(
    private val mode: Int,
    private val modifier: Modifier,
    private val item: MediaItem,
) : @Composable	() -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> PlayerError(
                modifier = modifier,
                item = item,
            )
            else -> VideoResultView(
                modifier = modifier,
                mediaItem = item,
            )
        }
    }

}
