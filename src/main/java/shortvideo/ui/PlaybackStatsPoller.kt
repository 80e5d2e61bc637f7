/*
 * Publishes this video's position, buffered position and duration into positionStates about every
 * 33 ms, keyed by Token(video.id), until the coroutine is cancelled.
 */
package shortvideo.ui

import app.model.MediaItem
import app.model.Token
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun PlaybackStatsPoller(viewModel: VideoViewModel,video: MediaItem,player: com.google.android.exoplayer2.ExoPlayer) {
    // Poll the player every 33 ms
    delay(33)
    while (true) {
        val videoId = video.id
        val impl = player
        val stats = ButtonColors2(
            impl.currentPosition.toDuration(DurationUnit.MILLISECONDS),
            impl.bufferedPosition.toDuration(DurationUnit.MILLISECONDS),
            duration = impl.duration.toDuration(DurationUnit.MILLISECONDS)
        )
        val state = viewModel.positionStates
        val map = state.value.toMutableMap()
        map[Token(videoId)] = stats
        // A fresh map is assigned rather than mutating the old one, so the StateFlow sees an
        // unequal value and emits.
        state.value = map.toMap()
        delay(33)
    }
}
