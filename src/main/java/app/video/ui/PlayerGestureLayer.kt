package app.video.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.player.PlayerState
import playback.ButtonShapeStyle

/** A vertical drag on the left half: it starts, changes the brightness by a fraction of the height, and ends. */
sealed class BrightnessGesture {
    object Started : BrightnessGesture()
    class Changed(val delta: Float) : BrightnessGesture()
    object Ended : BrightnessGesture()
}

/** A vertical drag on the right half: it starts, moves (delta: the drag since its start, a fraction of the height), and ends. */
sealed class VolumeGesture {
    object Started : VolumeGesture()
    class Changed(val delta: Float) : VolumeGesture()
    object Ended : VolumeGesture()
}

/**
 * The player's touch layer: a tap, a double tap, a horizontal drag seeking by the fraction of the width dragged, and
 * vertical drags (up is more) for the brightness on the left half and the volume on the right. Nothing while disabled.
 */
@Composable
fun PlayerGestureLayer(
    modifier: Modifier,
    enabled: Boolean,
    playerState: PlayerState,
    onTap: () -> Unit,
    onDoubleTap: () -> Unit,
    onSeekStart: () -> Unit,
    onSeek: (Float) -> Unit,
    onSeekEnd: () -> Unit,
    onBrightness: (BrightnessGesture) -> Unit,
    onVolume: (VolumeGesture) -> Unit,
) {
    val state = rememberUpdatedState(playerState)
    if (!enabled) {
        Box(modifier)
        return
    }
    Box(
        modifier
            .pointerInput(Unit) { detectTapGestures(onTap = { onTap() }, onDoubleTap = { onDoubleTap() }) }
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragStart = { onSeekStart() },
                    onDragEnd = { onSeekEnd() },
                    onDragCancel = { onSeekEnd() },
                ) { _, dx -> if (state.value.timeline.duration > 0) onSeek(dx / size.width) }
            }
            .pointerInput(Unit) {
                var left = true
                var dragged = 0f
                detectVerticalDragGestures(
                    onDragStart = { left = it.x < size.width / 2f; dragged = 0f; if (left) onBrightness(BrightnessGesture.Started) else onVolume(VolumeGesture.Started) },
                    onDragEnd = { if (left) onBrightness(BrightnessGesture.Ended) else onVolume(VolumeGesture.Ended) },
                    onDragCancel = { if (left) onBrightness(BrightnessGesture.Ended) else onVolume(VolumeGesture.Ended) },
                ) { _, dy ->
                    val delta = -dy / size.height
                    dragged += delta
                    if (left) onBrightness(BrightnessGesture.Changed(delta)) else onVolume(VolumeGesture.Changed(dragged))
                }
            }
    )
}

/** The drag's change as the volume handler (PlayerEventHandler) reads it: a fraction of the player's height. */
val VolumeGesture.Changed.offset: ButtonShapeStyle get() = ButtonShapeStyle(delta)
