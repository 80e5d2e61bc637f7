package playback

/** The options the player plays with; [DEFAULT] plays at normal speed. */
data class PlaybackOptions(val speed: Float) {
    companion object {
        val DEFAULT = PlaybackOptions(1f)
    }
}
