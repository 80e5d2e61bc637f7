/*
 * Keeps every argument of one videoPlayerView call so that the call can be made again with a fresh
 * Composer. invoke passes the captured values through unchanged; only the change-flag integers are
 * reworked with updateChangedFlags.
 */
package app.video.ui

import androidx.compose.runtime.Composer
import app.video.ui.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import playercontrols.ControlsCallback
import app.ui.component.ActionState as PlayerColors
import app.player.PlayerState as PlayerConfig
import playback.WatchPermission as PlayerUiState

/** Restart lambda that calls the video player view again with its captured arguments. */
class ForwardingComposable(
    val modifier: Modifier,
    val uiState: PlayerUiState,
    val title: String,
    val config: PlayerConfig,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val colors: PlayerColors,
    val flag4: Boolean,
    val flag5: Boolean,
    val onPrimary: Function0<Any?>,
    val onSecondary: Function0<Any?>,
    val onChangeA: Function1<Any?, Any?>,
    sheetState: ControlsCallback,
    val onChangeB: Function1<Any?, Any?>,
    val onChangeC: Function1<Any?, Any?>,
    val onChangeD: Function1<Any?, Any?>,
    val onDismiss: Function0<Any?>,
    val onConfirm: Function0<Any?>,
    val content: Function3<Any?, Any?, Any?, Any?>,
    val onExtra: Function0<Any?>,
    val flags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * The parameter is stored under the Function1 type, which compiles only if ControlsCallback is
     * a one-argument function type; invoke casts it back to ControlsCallback.
     */
    val sheetState: Function1<Any?, Any?> = sheetState

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Bit 0 is set before updating, so for example flags 6 becomes 7; the first two
        // changed-flag ints are updated too, but changedFlags3 is passed through unchanged.
        val updatedFlags = updateChangedFlags(flags or 1)
        val updatedFlags1 = updateChangedFlags(changedFlags1)
        val updatedFlags2 = updateChangedFlags(changedFlags2)
        VideoPlayerComponents.videoPlayerView(
            modifier,
            uiState,
            title,
            config, flag1,
            flag2,
            flag3,
            colors,
            flag4,
            flag5,
            onPrimary,
            onSecondary,
            onChangeA,
            sheetState as ControlsCallback,
            onChangeB,
            onChangeC,
            onChangeD,
            onDismiss,
            onConfirm,
            content, onExtra, composer, updatedFlags, updatedFlags1, updatedFlags2, changedFlags3
        )
        // p2 is ignored; the result is always Unit.
        return Unit
    }
}
