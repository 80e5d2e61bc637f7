package app.theme3

import androidx.compose.runtime.staticCompositionLocalOf

/** Light or dark appearance of the app's screens. */
enum class ThemeMode {
    Light,
    Dark,
}

val LocalThemeMode = staticCompositionLocalOf { ThemeMode.Light }

/** Whether [mode] is the light appearance. */
fun isLight(mode: ThemeMode): Boolean = mode == ThemeMode.Light
