package mainui

/** What MainActivity shows: the launch screen until the start-up is done, then the main screen. */
enum class ScreenState { LAUNCHING, READY }
