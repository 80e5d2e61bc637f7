package shortvideo.ui

import app.video.Action
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model.MediaItem
import storage.Cache

@Composable
private fun BoxScope.PlayerOverlayContent(
    item: MediaItem,
    onAction: (Action) -> Unit,
    onTagClick: (String, String, String) -> Unit,
    cache: Cache,
    showMinimalControls: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    // Uploader info is hidden in minimal-controls mode and while loading, so it never covers the
    // loading state.
    if (!showMinimalControls.value && !isLoading.value) {
        // Pinned to the bottom edge of the enclosing Box, full width.
        UploaderInfoView(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            id = item.id,
            title = item.title,
            onAction = onAction,
            onTagClick = onTagClick,
            cache = cache
        )
    }
}
