package playback

/** The seek bar's progress as a fraction of the video's duration. */
object PlaybackProgress {
    /** Keeps the progress within 0 (the start) and 1 (the end). */
    fun toFraction(progress: Float): Float = progress.coerceIn(0f, 1f)
}
