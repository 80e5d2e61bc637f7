package app.video.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import playback.VideoPlayState
import com.evtanex.nova.core.logging.NovaLogger

private val logger by NovaLogger()

// 手势状态
/** Downs counted to tell a single tap from a double tap; the name stays the callers'. */
internal var brightnessLevel = 0
/**
 * These are top-level, so every VideoGestureDetector shares them and they outlive recomposition.
 */
internal var lastTapTime = 0L
internal var startX = 0f
internal var startY = 0f
internal var downTime = 0L
/** The playback position, in milliseconds, when a seek drag started. */
internal var holdStartTime = 0L
private var seekTargetPosition = 0L
internal var gestureState = PlayerGestureMode.None

/** What a drag on the player does: nothing yet, seek, or change the brightness or the volume. */
enum class PlayerGestureMode { None, Seek, Brightness, Volume }

/**
 * 视频手势区域
 */
@Composable
fun VideoGestureDetector(
    modifier: Modifier,
    enabled: Boolean,
    playerState: VideoPlayState,
    onFullscreen: () -> Unit,
    onTogglePlay: () -> Unit,
    onSeek: (Any?) -> Unit,
    onBrightness: (Any) -> Unit,
    onVolume: (Any) -> Unit,
    onPlayModeToggle: (Any?) -> Unit,
    onUpdateSeekBar: (Any?) -> Unit
) {
    //  禁用时直接返回
    if (!enabled) return

    // This scope is cancelled when the detector leaves composition, including when enabled turns
    // false.
    val coroutineScope = rememberCoroutineScope()

    // BoxWithConstraints exposes the measured bounds to the content.
    BoxWithConstraints(modifier = modifier) {
        // In the touch handler's order: double tap, seek start, brightness, volume, seek move,
        // seek end, single tap.
        VideoGestureDetectorContent(
            playerState, onFullscreen, coroutineScope, onSeek, onBrightness, onVolume,
            onPlayModeToggle, onUpdateSeekBar, onTogglePlay,
        )(this)
    }
}
