package app.theme3

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.runtime.staticCompositionLocalOf
import app.R

/** The launch art: [launchBackdrop] the backdrop drawable, [rows] the landing Lottie animation. */
class LaunchArtConfig(
    @DrawableRes val launchBackdrop: Int,
    @RawRes val rows: Int,
    /** The pull-to-refresh Lottie animation of the CMS channels; null keeps the stock indicator. */
    @RawRes val padding: Int? = null,
)

val LocalSizeConfig = staticCompositionLocalOf { LaunchArtConfig(R.drawable.launch_backdrop, R.raw.landing) }
