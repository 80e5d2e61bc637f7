package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme3.ThemeMode

/** The theme mode's local and light check (app.theme3), under the names the filter screen uses. */
val LocalThemeMode get() = app.theme3.LocalThemeMode

fun isLightTheme(mode: ThemeMode): Boolean = app.theme3.isLight(mode)

/** The system bars over [backgroundColor], their icons following the theme mode, around [content]. */
@Composable
fun SystemBarColors(backgroundColor: Color, content: @Composable () -> Unit) =
    app.theme3.SystemBarColors(backgroundColor = backgroundColor) { content() }
