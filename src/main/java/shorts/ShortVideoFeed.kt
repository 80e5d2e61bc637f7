package shorts

/**
 * The page and video-index callbacks the nav graph hands the short-video player: lambdas that capture nothing,
 * so the graph takes the player's index reports without acting on them.
 */
object ShortVideoFeed {
    val Primary: (Int) -> Unit = {}

    val Secondary: (Int) -> Unit = {}
}
