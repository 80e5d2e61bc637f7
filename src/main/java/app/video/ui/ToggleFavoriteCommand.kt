/*
 * Writes into a single state: a new position from a ButtonShapeStyle in case 0, or true once an
 * activity result arrives in any other case. Every write is skipped when flag is true.
 */
package app.video.ui

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import playback.ButtonShapeStyle

class ToggleFavoriteCommand(
    val flag: Boolean,
    val state: MutableState<Any?>,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (caseId) {
            0 -> {
                val position = (o as ButtonShapeStyle).fraction
                if (!flag) {
                    state.value = ButtonShapeStyle(position)
                }
            }

            else -> {
                // Only the cast is checked; the result's code and data are ignored.
                o as ActivityResult
                if (!flag) {
                    state.value = true
                }
            }
        }
    }
}
