package shortvideo.ui

import kotlin.time.Duration

/** A short video's playback position, buffered position and duration, as the player last reported them. */
data class ButtonColors2(val position: Duration, val bufferedPosition: Duration, val duration: Duration)
