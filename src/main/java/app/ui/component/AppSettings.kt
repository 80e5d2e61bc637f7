package app.ui.component

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app-wide display switches screens read through AppSettingsLocal: the theme's darkness
 * (AppThemeContent provides it) and the developer's overlays (section prefixes, item indexes, the
 * API log panel, the player's debug panel), which stay off unless a provider turns them on.
 */
data class AppSettings(
    val darkTheme: Boolean = false,
    val showPrefix: Boolean = false,
    val showItemIndex: Boolean = false,
    val showApiLogs: Boolean = false,
    val isContentDebugEnabled: Boolean = false,
)

val AppSettingsLocal = staticCompositionLocalOf { AppSettings() }
val LocalAppSettings get() = AppSettingsLocal
