package app.style

import androidx.annotation.DrawableRes

/** The video player controls' icons and art. */
data class PlayerControlsThemeData(
    @DrawableRes val unlockIcon: Int,
    @DrawableRes val lockIcon: Int,
    @DrawableRes val logo: Int,
    @DrawableRes val progressBarStart: Int,
    @DrawableRes val progressBarTrack: Int,
    @DrawableRes val replayPlayIcon: Int,
    @DrawableRes val backwardIcon: Int,
    @DrawableRes val fastForwardIcon: Int,
    @DrawableRes val brightnessIcon: Int,
    @DrawableRes val muteIcon: Int,
    @DrawableRes val volumeIcon: Int,
)
