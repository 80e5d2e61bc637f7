package app.theme3

import androidx.compose.ui.graphics.Color

/** LightPalette's values that the Kotlin screens read as Color. */
object LightPaletteColors {
    /** The grey of the captions under the player (LightPalette's unnamed 0xFF9B9B9B). */
    val captionColor = Color(0xFF9B9B9B)

    /** The novel reader's page text in the dark reading mode and in the light one (LightPalette's grayAA and its unnamed 0xFF1E1E1E). */
    val darkTextColor = Color(0xFFAAAAAA)
    val lightTextColor = Color(0xFF1E1E1E)

    /** The rule under each line of the novel reader's page in the dark reading mode (LightPalette's gray2E). */
    val darkHighlightColor = Color(0xFF2E2E2E)
}
