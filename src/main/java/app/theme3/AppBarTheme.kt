package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Composition local for app bar theme.
 * Default value is a transparent background with light content color (apps can override).
 */
val AppBarThemeLocal: ProvidableCompositionLocal<AppBarThemeData> =
    compositionLocalOf<AppBarThemeData> { DefaultAppBarThemeLambda(); }

/**
 * Provides app bar theme data for [AppBarThemeLocal] composition local.
 */
@Composable
fun ProvideAppBarThemeData(
    contentColor: Color? = null,
    backIconSize: Dp = 16.dp,
    leadingIconTint: Color? = null,
    content: @Composable () -> Unit
) {
    val mode = LocalThemeMode.current
    // Without an explicit color, dark mode gets white content; every other mode gets a dark grey.
    val contentColor = contentColor ?: when (mode) {
        ThemeMode.Dark -> Color.White
        else -> Color(0xff2e2e2e)
    }
    // Leading icon tint falls back to the resolved content color; back icon and background keep
    // their defaults.
    val data = AppBarThemeData(
        contentColor = contentColor,
        backIconSize = backIconSize,
        leadingIconTint = leadingIconTint ?: contentColor,
    )
    CompositionLocalProvider(AppBarThemeLocal provides data, content = content)
}
