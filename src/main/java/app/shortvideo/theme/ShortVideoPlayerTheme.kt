package app.shortvideo.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.systembars.SystemBarsController

/** The short video player's theme; without a provider, [ShortVideoPlayerThemeData]'s defaults. */
val LocalShortVideoPlayerTheme = staticCompositionLocalOf { ShortVideoPlayerThemeData() }

/** Side effect that paints both system bars in the player's background, with light icons. */
class ShortVideoSystemBarEffect(
    private val controller: SystemBarsController,
    private val theme: ShortVideoPlayerThemeData,
) : () -> Unit {
    override fun invoke() {
        controller.updateNavigationBar(theme.background, false)
        controller.updateStatusBar(theme.background, false)
    }
}
