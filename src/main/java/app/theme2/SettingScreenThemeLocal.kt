/*
 * Keeps the settings defaults in one top-level instance, which the local returns to readers that
 * have no provider.
 */
package app.theme2

import androidx.compose.runtime.compositionLocalOf

val settingScreenThemeDefaults = SettingScreenThemeData(idCardBackground = 0)
val LocalSettingScreenTheme =
    compositionLocalOf<SettingScreenThemeData?> {
        settingScreenThemeDefaults
    }
