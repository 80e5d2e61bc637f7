package app.theme3

import androidx.compose.ui.graphics.Color

/** LightPalette's values that the Kotlin screens read as Color. */
object LightPaletteColors {
    /** The grey of the captions under the player (LightPalette's unnamed 0xFF9B9B9B). */
    val captionColor = Color(0xFF9B9B9B)
}
