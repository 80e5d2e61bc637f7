/*
 * Provides a composition local that falls back to a my-videos theme built with all its defaults.
 */
package app.theme2

import androidx.compose.runtime.compositionLocalOf

val LocalMyVideosScreenTheme =
    compositionLocalOf<MyVideosScreenThemeData?> {
        MyVideosScreenThemeData()
    }
