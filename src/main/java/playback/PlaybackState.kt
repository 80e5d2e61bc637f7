package playback

/** Whether the player has played the video to its end. */
enum class PlaybackState {
    Idle,
    Ended,
}
