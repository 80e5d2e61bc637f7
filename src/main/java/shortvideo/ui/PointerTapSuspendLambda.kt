/*
 * Installs tap detection on a pointer input scope for one video. Double tap, long press, press and
 * tap each go to a handler built from the view models, the player and the callbacks. The call
 * suspends inside detectTapGestures for as long as the pointer input block runs.
 */
package shortvideo.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.filter.ui.ScreenLambda
import app.model.MediaItem
import app.remote.CoroutineStep
import com.google.android.exoplayer2.ExoPlayer as VideoPlayer

class PointerTapSuspendLambda(
val repository: OffsetListViewModel, val viewModel: VideoViewModel, val video: MediaItem,
val onPress: Function0<Unit>, val listState: VideoPlayer, val onTap: Function1<Any?, Unit>,
val onLongPress: Function1<Any?, Unit>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // Double-tap handler: each double tap builds a new ScreenLambda with kind 0x8 and calls it
        // with the offset.
        val widgetMain: (Offset) -> Unit = { offset -> ScreenLambda(
            repository, viewModel, video, onPress, kind = 0x8
        )(offset) }
        val detect: (Offset) -> Unit = OffsetTapHandler(listState, onTap)
        // Despite its name, this is the press handler, the only suspending one, run in a
        // PressGestureScope.
        val tap: suspend PressGestureScope.(Offset) -> Unit = CoroutineStep(onTap, listState, null, 5)
        // This is passed as the plain tap handler, the last of the four.
        val load: (Offset) -> Unit = OffsetTapHandler(onLongPress, listState)
        // Handlers in order: double tap, long press, press, tap
        pointerScope.detectTapGestures(
            widgetMain,
            detect,
            tap,
            load,
        )
    }
}
