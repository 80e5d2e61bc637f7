package shortvideo.ui

/** The state of a short video's player, as ExoPlayer reports it (STATE_IDLE to STATE_ENDED, in order). */
enum class PlayerState { Idle, Buffering, Ready, Ended }
