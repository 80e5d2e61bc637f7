/*
 * Captures the arguments of either the gesture detector call or the short video page call in one
 * object, so the composable can be passed around and invoked later with no arguments. Both public
 * constructors write into the same untyped slots but in different orders, and invoke casts each
 * slot back according to kind.
 */
package app.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.Analytics
import app.model.VideoItem
import app.overlay.OverlayContent
import app.playback.PlaybackHandler
import playback.VideoPlayState
import shortvideo.ui.ShortVideoPage

/**
 * Calls VideoGestureDetector (kind 0) or ShortVideoPage (kind 1) with the captured params.
 * The slots hold different values for each kind.
 */
@Suppress("UNCHECKED_CAST")
class VideoControlsComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val enabled: Boolean,
    val state: Any?,
    val onTap: Any?,
    val onLongPress: Function<*>,
    val onSeekForward: Function1<*, *>,
    val onSeekBackward: Function1<*, *>,
    val onVolumeChange: Function1<*, *>,
    val onBrightnessChange: Function1<*, *>,
    val onEvent: Any?,
) {
    /**
     * Kind 0: each argument goes into the slot of the same name.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        state: VideoPlayState,
        onTap: () -> Unit,
        onLongPress: () -> Unit,
        onSeekForward: Function1<*, *>,
        onSeekBackward: Function1<*, *>,
        onVolumeChange: Function1<*, *>,
        onBrightnessChange: Function1<*, *>,
        onEvent: Function1<*, *>,
    ) : this(
        0, modifier, enabled, state, onTap, onLongPress,
        onSeekForward, onSeekBackward, onVolumeChange, onBrightnessChange, onEvent,
    )

    /**
     * Kind 1 stores id in state, video in onTap, overlay in onLongPress, handler in onSeekForward,
     * onItemEvent in onSeekBackward, onPageEvent in onVolumeChange, onResult in onBrightnessChange
     * and analytics in onEvent.
     */
    constructor(
        id: String,
        video: VideoItem,
        enabled: Boolean,
        modifier: Modifier,
        handler: PlaybackHandler,
        overlay: OverlayContent,
        onItemEvent: Function1<*, *>,
        onPageEvent: Function1<*, *>,
        analytics: Analytics,
        onResult: Function1<*, *>,
    ) : this(
        1, modifier, enabled, id, video, overlay,
        handler, onItemEvent, onPageEvent, onResult, analytics,
    )

    @Composable
    operator fun invoke() {
        // The casts in each branch must mirror the slot mapping of the matching constructor,
        // because the slots are untyped and a mismatch only surfaces at runtime. The kind 1 call
        // hands the values back in the constructor's own parameter order.
        when (kind) {
            0 -> VideoGestureDetector(
                modifier,
                enabled,
                state as VideoPlayState,
                onTap as () -> Unit,
                onLongPress as () -> Unit,
                onSeekForward as (Any?) -> Unit,
                onSeekBackward as (Any?) -> Unit,
                onVolumeChange as (Any?) -> Unit,
                onBrightnessChange as (Any?) -> Unit,
                onEvent as (Any?) -> Unit,
            )
            else -> ShortVideoPage(
                state as String,
                onTap as VideoItem,
                enabled,
                modifier,
                onSeekForward as PlaybackHandler,
                onLongPress as OverlayContent,
                onSeekBackward as (Any?) -> Unit,
                onVolumeChange as (Any?) -> Unit,
                onEvent as Analytics,
                onBrightnessChange as (Any?) -> Unit,
            )
        }
    }
}
