package app.video

import android.content.pm.ActivityInfo

/** The way the device is held, as the orientation sensor reports it, with the activity orientation it asks for. */
enum class ScreenOrientation(@JvmField val activityOrientation: Int) {
    Unknown(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    Portrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    Landscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    ReversePortrait(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT),
    ReverseLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE),
}
