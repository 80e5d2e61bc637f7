package playback

import kotlin.time.Duration

/** The player's time text, as the seek bar and the seek events show it: "mm:ss", "hh:mm:ss" from an hour on. */
object SeekFractionFormat {
    fun format(duration: Duration): String = duration.toComponents { hours, minutes, seconds, _ ->
        if (hours > 0) "%02d:%02d:%02d".format(hours, minutes, seconds) else "%02d:%02d".format(minutes, seconds)
    }
}
