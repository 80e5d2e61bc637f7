/*
 * Classifies each touch on the player and always reports it as consumed. ACTION_DOWN records the
 * start point and time, bumps the tap count in brightnessLevel and can fire a double tap.
 * ACTION_MOVE picks a drag mode once the finger leaves a 30 px box, then streams positions to the
 * seek, brightness or volume callbacks. ACTION_UP hands the finish to a DragEndHandler launched in
 * scope, and ACTION_CANCEL ends any drag directly. gestureState, lastTapTime and brightnessLevel
 * live outside the class and are also read and written by DragEndHandler, so both must agree on
 * their meaning.
 */
package app.video.ui

import android.view.MotionEvent
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playback.ButtonShapeStyle
import playback.VideoPlayState
import com.evtanex.nova.core.logging.NovaLogger

private val logger by NovaLogger()

/** Turns raw touch events on the player into taps, double taps and seek, brightness or volume drags. */
class TouchEventHandler(
    private val onDoubleTap: () -> Unit,
    private val scope: CoroutineScope,
    private val playState: VideoPlayState,
    private val onSeekStart: (Any?) -> Unit,
    private val positionForX: (Float) -> Any?,
    private val splitX: Float,
    private val onBrightnessEvent: (Any) -> Unit,
    private val onVolumeEvent: (Any) -> Unit,
    private val onSeekMove: (Any?) -> Unit,
    private val brightnessForY: (Float) -> ButtonShapeStyle,
    private val volumeForY: (Float) -> ButtonShapeStyle,
    private val viewportWidth: Float,
    private val onSeekEnd: (Any?) -> Unit,
    private val onSingleTap: () -> Unit,
) : (MotionEvent) -> Boolean {
    override fun invoke(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                downTime = System.currentTimeMillis()
                val now = System.currentTimeMillis()
                brightnessLevel += 1
                logger.trace("ACTION_DOWN, clickCount = " + brightnessLevel + ", firstFingerDownX = " + startX)
                // A double tap needs an earlier press, a gap under 250 ms and a count of exactly
                // 2. For example, presses 200 ms apart with counts 1 then 2 fire it and reset the
                // count, so the following lift cannot also report a single tap.
                if (lastTapTime > 0L && now - lastTapTime < 250L && brightnessLevel == 2) {
                    logger.debug("Double Tap")
                    onDoubleTap()
                    brightnessLevel = 0
                }
                // Updated on every press, including a double tap; DragEndHandler compares against
                // it to detect a newer press.
                lastTapTime = now
            }
            MotionEvent.ACTION_UP -> {
                val elapsed: Long = System.currentTimeMillis() - downTime
                logger.trace("ACTION_UP, 經過 = " + elapsed + " isSeeking = " + (gestureState == PlayerGestureMode.Seek))
                val handler = DragEndHandler(
                    ev, viewportWidth, playState, onSeekEnd, positionForX,
                    onBrightnessEvent, onVolumeEvent, onSingleTap
                )
                // Lift handling runs as a coroutine because a possible single tap must wait 120
                // ms. Each lift launches its own handler, which reads the shared state when it
                // runs.
                scope.launch { handler() }
            }
            MotionEvent.ACTION_MOVE -> {
                logger.trace("ACTION_MOVE, action = " + gestureState + ", finger = (" + ev.x + ", " + ev.y + ")")
                if (gestureState == PlayerGestureMode.None) {
                    // Horizontal travel is tested first, so a move past 30 px on both axes in one
                    // event becomes a seek. The mode is then kept until lift or cancel.
                    if (abs(ev.x - startX) > 30.0f) {
                        gestureState = PlayerGestureMode.Seek
                        holdStartTime = playState.progress.position.inWholeMilliseconds
                        logger.debug("onDragStart: " + ev.x + " ")
                        onSeekStart(positionForX(ev.x))
                    } else if (abs(ev.y - startY) > 30.0f) {
                        // The start x picks the side, not the current one. With splitX 540, a drag
                        // starting at x 300 controls brightness even if it ends at x 800.
                        if (startX < splitX) {
                            onBrightnessEvent(BrightnessGesture.Started)
                            gestureState = PlayerGestureMode.Brightness
                        } else {
                            onVolumeEvent(VolumeGesture.Started)
                            gestureState = PlayerGestureMode.Volume
                        }
                    }
                } else if (PlayerGestureMode.Seek == gestureState) {
                    onSeekMove(positionForX(ev.x))
                } else if (PlayerGestureMode.Brightness == gestureState) {
                    onBrightnessEvent(BrightnessGesture.Changed(brightnessForY(ev.y).fraction))
                } else if (PlayerGestureMode.Volume == gestureState) {
                    onVolumeEvent(VolumeGesture.Changed(volumeForY(ev.y).fraction))
                }
                ev.y
            }
            MotionEvent.ACTION_CANCEL -> {
                when (gestureState) {
                    // Cancel ends a seek at the current x like a lift does, but never reports a
                    // tap.
                    PlayerGestureMode.Seek -> onSeekEnd(positionForX(ev.x))
                    PlayerGestureMode.Brightness -> onBrightnessEvent(BrightnessGesture.Ended)
                    PlayerGestureMode.Volume -> onVolumeEvent(VolumeGesture.Ended)
                    PlayerGestureMode.None -> Unit
                }
                gestureState = PlayerGestureMode.None
            }
            else -> logger.error("Unknown action = " + ev.action + " ")
        }
        return true
    }
}
