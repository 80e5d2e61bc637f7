package shortvideo.ui

/** The state of a short video's player; [Ready] once it can play. */
enum class PlayerState { Ready }
