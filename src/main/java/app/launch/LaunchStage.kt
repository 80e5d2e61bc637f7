package app.launch

/**
 * Where the start-up is. The launch indicator draws by ordinal: Done and DoneButWaitingSplashAds (3, 4) show
 * nothing, SlowLaunchAnim (5) the slow-launch animation, the stages before them the landing view.
 */
enum class LaunchStage {
    None,
    TestSpeed,
    ReadCMS,
    Done,
    DoneButWaitingSplashAds,
    SlowLaunchAnim,
}

/** The launch files call the stage by this name too. */
typealias SupportingConstrainBlock = LaunchStage
