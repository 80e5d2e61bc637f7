/*
 * Runs when a finger lifts, launched by TouchEventHandler for each ACTION_UP. If a drag mode is
 * active, it sends the matching end event and resets gestureState to None; a seek ends at the
 * position for the lift x. Otherwise the lift is treated as a possible single tap. It waits 120 ms
 * and calls onSingleTap on the main thread only if no newer press has moved lastTapTime and
 * brightnessLevel is exactly 1.
 */
package app.video.ui

import android.view.MotionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import playback.VideoPlayState
import com.evtanex.nova.core.logging.NovaLogger

private val logger by NovaLogger()

/** Finishes a drag gesture, or reports a single tap once no second tap follows within 120 ms. */
class DragEndHandler(
    private val event: MotionEvent,
    private val viewportWidth: Float,
    private val playState: VideoPlayState,
    private val onSeekEnd: (Any?) -> Unit,
    private val positionForX: (Float) -> Any?,
    private val onBrightnessEvent: (Any) -> Unit,
    private val onVolumeEvent: (Any) -> Unit,
    private val onSingleTap: () -> Unit,
) {
    suspend operator fun invoke() {
        if (PlayerGestureMode.None != gestureState) {
            val x = event.x
            val videoLength = playState.progress.duration.inWholeMilliseconds
            logger.trace("onDragEnd, x = " + x + ", viewport.width = " + viewportWidth + ", video.length = " + videoLength)
            if (PlayerGestureMode.Seek == gestureState) {
                onSeekEnd(positionForX(event.x))
            } else if (PlayerGestureMode.Brightness == gestureState) {
                onBrightnessEvent(BrightnessGesture.Ended)
            } else if (PlayerGestureMode.Volume == gestureState) {
                onVolumeEvent(VolumeGesture.Ended)
            }
            gestureState = PlayerGestureMode.None
            return
        }
        // A lift within 120 ms of the last press with a positive count pins brightnessLevel to 1,
        // so the check after the delay can still fire; for example, a count of 2 becomes 1.
        if (System.currentTimeMillis() - lastTapTime <= 120L && brightnessLevel > 0) {
            brightnessLevel = 1
        }
        delay(120L)
        // A press during the delay updates lastTapTime and holds the tap back. A double tap has
        // already reset the count to 0, which blocks it too.
        if (System.currentTimeMillis() - lastTapTime > 120L && brightnessLevel == 1) {
            withContext(Dispatchers.Main) { onSingleTap() }
            brightnessLevel = 0
        }
    }
}
