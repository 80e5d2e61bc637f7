package shortvideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.MediaItem

/**
 * Holds VideoResult's arguments so the same call can be invoked again later with an identical
 * modifier, click handler and arrangements.
 */
class VideoResultRecomposeLambda(
    val modifier: Modifier,
    val onVideoClick: (MediaItem) -> Unit,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical
) {
    @Composable
    operator fun invoke() {
        VideoResult(modifier = modifier, onVideoClick = onVideoClick, horizontalArrangement = horizontalArrangement, verticalArrangement = verticalArrangement)
    }
}
