package playback

import kotlin.time.Duration

/** Where the player is in the media: its [progress], the position and the media's duration. */
data class VideoPlayState(val progress: Progress) {
    data class Progress(val position: Duration, val duration: Duration)

    /** The media's timing, as the seek bar reads it. */
    val media: Progress get() = progress
}
