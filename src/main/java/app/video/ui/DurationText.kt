package app.video.ui

import kotlin.time.Duration.Companion.milliseconds
import playback.SeekFractionFormat

/** These milliseconds as the player's time text. */
fun Long.formatDuration(): String = SeekFractionFormat.format(milliseconds)

/** The point [fraction] of the way through [durationMillis] milliseconds. */
fun scaleDuration(durationMillis: Long, fraction: Float): Long = (durationMillis * fraction.toDouble()).toLong()
