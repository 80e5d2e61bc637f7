/*
 * Runs inside a BoxWithConstraints, converts its size into pixels and builds the mappers that turn
 * drags into seek and slider values. It then passes these, together with all the callbacks, to a
 * TouchEventHandler attached through pointerInteropFilter on a full-size box. The mappers are
 * remembered, so they are rebuilt only when the size or the media duration changes.
 */
package app.video.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import playback.VideoPlayState
import kotlinx.coroutines.CoroutineScope

/**
 * Content of VideoGestureDetector's BoxWithConstraints: measures the area in pixels
 * and installs the touch handler on a full-size box.
 */
class VideoGestureDetectorContent(
    val state: VideoPlayState,
    val onTap: () -> Unit,
    val scope: CoroutineScope,
    val onSeekForward: (Any?) -> Unit,
    val onSeekBackward: (Any) -> Unit,
    val onVolumeChange: (Any) -> Unit,
    val onBrightnessChange: (Any?) -> Unit,
    val onLongPress: (Any?) -> Unit,
    val onEvent: () -> Unit,
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(bcs: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val widthPx = with(density) { bcs.maxWidth.toPx() }
        // Half the width in pixels, passed to the touch handler; for example, a 1080 px wide area
        // gives 540.
        val threshold = widthPx / 2
        val duration = state.progress.duration
        val heightPx = with(density) { bcs.maxHeight.toPx() }
        val seekOffset = remember(widthPx, duration) { SeekFractionMapper(widthPx, duration) }
        val secondaryDragRatio = remember(heightPx) { SliderOffsetMapper(heightPx, 1) }
        val primaryDragRatio = remember(heightPx) { SliderOffsetMapper(heightPx, 0) }
        // Throws IllegalStateException unless the width is strictly between 0 and 10000 px, so an
        // unmeasured 0 px box fails here. The check runs after the remember calls.
        check(widthPx > 0f && widthPx < 10000f) { "不正常的螢幕寬" + widthPx + " px" }
        // The RequestDisallowInterceptTouchEvent instance gives the touch handler a way to ask
        // ancestor views not to intercept the touch stream.
        Box(
            Modifier.fillMaxSize().pointerInteropFilter(
                RequestDisallowInterceptTouchEvent(),
                TouchEventHandler(
                    onTap, scope, state, onSeekForward, seekOffset, threshold, onSeekBackward,
                    onVolumeChange, onBrightnessChange, primaryDragRatio, secondaryDragRatio, widthPx,
                    onLongPress, onEvent,
                ),
            ),
        )
    }
}
