/*
 * Closes a play session on pause: the time since the stamped play start is added to that video's
 * running total, and a save job is launched on the timer's scope.
 */
package app.prefs

import kotlinx.coroutines.launch
import app.announcement2.PlayDurationUploader
import app.announcement2.SaveVideoDurationsJob
import app.announcement2.DurationTimers.log

class VideoPauseTracker(private val watchTimer: PlayDurationUploader) {
    /** The play-duration timer: PlayerEventListener stamps the video and its play start on it. */
    val clock: PlayDurationUploader get() = watchTimer

    fun onVideoPaused(videoId: String) {
        val last = watchTimer.lastOnlineTime
        // A zero start, or a different stamped video, means there is no open session for this
        // video.
        if (last == 0L || videoId != watchTimer.lastReportedValue) {
            return
        }
        val duration = System.currentTimeMillis() - watchTimer.lastOnlineTime
        // Clearing the start means a repeated pause adds nothing until a new start is stamped.
        watchTimer.lastOnlineTime = 0
        log.info("Video paused: videoId=$videoId, duration=$duration ms")
        watchTimer.videoPlayDurations.apply {
            // A start at 1000 and a pause at 4500 add 3500 ms to any earlier total.
            this[videoId] = (this[videoId] ?: 0L) + duration
        }
        watchTimer.scope.launch { SaveVideoDurationsJob(watchTimer).run() }
    }
}
