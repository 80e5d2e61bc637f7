package app.theme3

import androidx.compose.ui.graphics.Color

/** The app theme's gradients (from Colors2's values): the screens' background and the titles'. */
object GradientColors {
    val backgroundColors = listOf(Color(0xFFFBEB4E), Color(0xFFFFB904))
    val titleColors = listOf(Color(0xFFFDB601), Color(0xFFFF7E00))

    /** The share screen's gradients: its backgrounds (the screens' background colours) and its content (the titles'). */
    val main get() = backgroundColors
    val accent get() = titleColors
}
