/*
 * Builds a pointer-input block that waits for taps and passes each tap's offset to a StateSetter
 * made from the state, cast to MutableState<Any?>.
 */
package app.comic2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.video.ui.StateSetter

private fun ReadComicTapLambda(state: MutableState<Boolean>): suspend PointerInputScope.() -> Unit {
    return {
        detectTapGestures(
            onTap = { StateSetter(state as MutableState<Any?>, 19)(it) }
        )
    }
}
