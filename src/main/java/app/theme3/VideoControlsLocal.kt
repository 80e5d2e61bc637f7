package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf
import app.style.PlayerControlsThemeData

/** The player controls' theme; a theme with no art until the app theme provides its own. */
val VideoControlsLocal = staticCompositionLocalOf { PlayerControlsThemeData() }
