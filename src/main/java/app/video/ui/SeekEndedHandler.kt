/*
 * Handles the end of a seek when flag is false. It logs the target, resets the controller's
 * auto-hide deadline, stores the position and clears the seeking state. It then passes the
 * position to onSeek.
 */
package app.video.ui

import androidx.compose.runtime.MutableState
import com.evtanex.nova.core.logging.NovaLogger
import playback.ButtonShapeStyle

private val logger by NovaLogger()

class SeekEndedHandler(
    val flag: Boolean,
    val player: AutoHideController,
    val position: MutableState<Any?>,
    val isSeeking: MutableState<Any?>,
    val onSeek: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val seekPosition = (o as ButtonShapeStyle).fraction
        if (!flag) {
            logger.debug("onSeekEnded => " + ButtonShapeStyle.format(seekPosition))
            
            player.show(autoHideDeadline())
            position.value = ButtonShapeStyle(seekPosition)
            isSeeking.value = false
            // Runs last, so onSeek sees both states already updated.
            onSeek(ButtonShapeStyle(seekPosition))
        }
    }
}
