package playback

/** Where the player is: idle, played to the end, buffering, or ready to play. */
enum class PlaybackState {
    Idle,
    Ended,
    Buffering,
    Ready,
}
