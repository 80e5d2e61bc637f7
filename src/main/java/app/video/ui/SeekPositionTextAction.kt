/*
 * Wraps the captured seek-text arguments as a composable lambda that forwards them to
 * VideoPlayerComponents.seekPositionText when invoked.
 */
package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import playback.ButtonShapeStyle

/**
 * 重组时重新绘制拖动进度文本
 */
class SeekPositionTextAction(
    private val modifier: Modifier,
    private val visible: Boolean,
    private val durationMillis: Long,
    private val threshold: ButtonShapeStyle,
    private val position: ButtonShapeStyle?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VideoPlayerComponents.seekPositionText(
            modifier = modifier,
            visible = visible,
            durationMillis = durationMillis,
            threshold = threshold,
            position = position
        )
    }
}
