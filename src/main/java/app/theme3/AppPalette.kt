package app.theme3

import androidx.compose.ui.graphics.Color

/** The named colours the app theme (LeShiAppTheme, ThemeContent) takes, read as Color, from LightPalette's and Colors2's values. */
object AppPalette {
    val content = Color(0xFF1C1C1C)
    val sun = Color(0xFFFFFEEA)
    val border = Color(0xFFD2D2D2)
    val highlight = Color(0xFFFFB904)
    val surfaceColor = Color(0xFFECECEC)
    val surfaceColorVariant = Color(0xFF666666)
    val textColor = Color(0xFF2E2E2E)

    /** LightPalette's colours under their letters, in the order LightPalette declares them (its unnamed 0xFF1E1E1E is i). */
    val c = Color(LightPalette.searchFieldColor.toULong())
    val g = Color(LightPalette.gray66.toULong())
    val h = Color(LightPalette.gray78.toULong())
    val i = Color(0xFF1E1E1E)
    val k = Color(LightPalette.grayEC.toULong())
    val r = Color(LightPalette.gray1C.toULong())
}
