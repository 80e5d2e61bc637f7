package app.player

import com.google.android.exoplayer2.PlaybackException
import playback.PlaybackState

/** What the player screen shows of the player: its state, whether the media is prepared, its error and where it is. */
data class PlayerState(
    val playbackState: PlaybackState = PlaybackState.Idle,
    val isPrepared: Boolean = false,
    val error: PlaybackException? = null,
    val timeline: Timeline = Timeline(0L, 0f),
) {
    /** The media's duration in milliseconds and the position as a fraction of it. */
    data class Timeline(val duration: Long, val progress: Float)

    /** Whether the controls stay up without an auto-hide deadline: while nothing plays, idle or ended (as ExoPlayer's view keeps its controller then). */
    val controlsPinned: Boolean get() = playbackState == PlaybackState.Idle || playbackState == PlaybackState.Ended
}
