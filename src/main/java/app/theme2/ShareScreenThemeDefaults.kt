/*
 * Supplies the default share-screen theme through a composition local, so composables that read it
 * without an enclosing provider get these values.
 */
package app.theme2

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.R
import app.ui.component.BorderColors

val LocalShareScreenTheme = compositionLocalOf { ShareScreenThemeDefaults() }

/**
 * Each call builds a new gradient that all three backgrounds share. The text colors fall back to
 * white, and all five drawables point at one resource.
 */
private fun ShareScreenThemeDefaults(): ShareScreenThemeData {
    val commonBrush = Brush.verticalGradient(
        colors = listOf(
            Color(0xFFB351FF),
            Color(0xFFCD69FE),
        )
    )

    return ShareScreenThemeData(
        background = BorderColors(commonBrush),
        copyBtnColor = BorderColors(commonBrush),
        saveBtnColor = BorderColors(commonBrush),
        backgroundImage = R.drawable.ic_100tb,
        shareContentBackground = R.drawable.ic_100tb,
        shareIcon = R.drawable.ic_100tb,
        sharePreview = R.drawable.ic_100tb,
        shareTextWatch = R.drawable.ic_100tb,
    )
}
