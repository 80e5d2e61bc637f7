package app.theme3

import androidx.compose.ui.graphics.Color

/** The named colours the novel screens' theme takes, read as Color (LightPalette's gray1C, gray2E, gray99, grayAA; AccentColors' accentLight). */
object NovelPalette {
    val neutralDark = Color(0xFF2E2E2E)
    val subtleText = Color(0xFF999999)
    val summaryText = Color(0xFFAAAAAA)
    val highlight = Color(0xFFFAD12B)
    val titleText = Color(0xFF1C1C1C)
    val subtitleText = Color(0xFF999999)
}
