/*
 * Wraps a progress seek bar in BoxWithConstraints and hands every parameter, unchanged, to
 * VideoProgressSeekbarContent.
 */
package app.video.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import player.VideoPositions
import player.VideoProgress

/**
 * 影片播放器進度條元件
 */
@Composable
fun VideoProgressSeekbar(
    modifier: Modifier,
    videoPositions: VideoPositions,
    videoProgress: VideoProgress?,
    enabled: Boolean,
    strokeWidth: Dp = 6.dp,
    color: Color? = null,
    brush: Brush? = null,
    trackHeight: Dp = 2.dp,
    onValueChange: (Float) -> Unit,
    onSeekStart: (Float) -> Unit,
    onSeekEnd: (Float) -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Arguments are passed by position, so this order must match the content function's
        // parameters. Swapping entries would mix same-typed values, such as the two Dp sizes or
        // the three Float callbacks, without any compile error.
        VideoProgressSeekbarContent(
            onValueChange,
            onSeekStart,
            onSeekEnd,
            enabled,
            videoProgress,
            videoPositions,
            color,
            trackHeight,
            strokeWidth,
            brush,
        )
    }
}
