package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.theme.ThemeContent

/** The theme mode's helpers under the name their callers use: [LocalThemeMode], the dark check, and providing a mode with the app's theme stack. */
object ThemeModeHelper {
    val LocalThemeMode get() = app.theme3.LocalThemeMode

    /** The theme mode in force where it is read (LocalThemeMode's current value). */
    val current: ThemeMode @Composable get() = app.theme3.LocalThemeMode.current

    fun isDark(mode: ThemeMode): Boolean = !isLight(mode)

    @Composable
    operator fun invoke(themeMode: ThemeMode, content: @Composable () -> Unit) {
        // Inside the mode, the app's theme stack (ThemeContent level 3: MaterialTheme, app bar, buttons, cover
        // style and AppThemeContent's screen themes) around the content.
        CompositionLocalProvider(app.theme3.LocalThemeMode provides themeMode) {
            ThemeContent(isDark(themeMode), content, 3)()
        }
    }

    fun isLight(mode: ThemeMode): Boolean = app.theme3.isLight(mode)
}

/** Whether [mode] is a dark theme ([ThemeModeHelper.isDark]). */
fun isDark(mode: ThemeMode): Boolean = ThemeModeHelper.isDark(mode)
