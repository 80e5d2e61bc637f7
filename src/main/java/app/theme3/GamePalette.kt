package app.theme3

import androidx.compose.ui.graphics.Color

/** The colours the game and wallet screens' theme takes by default. */
object GamePalette {
    val inputBackground = Color(0xFFF2F2F2)
    val leadingIconTint = Color(0xFF999999)
    val trailingIconTint = Color(0xFF999999)
    val cardForeground = Color(0xFF2E2E2E)
    val accent = Color(0xFFFF8300)
    val sectionBackground = Color(0xFF1C1C1C)
    val borderColor = Color(0xFF3E3E3E)
    /** The grey of an empty text field's hint. */
    val hintText = Color(0xFF999999)
}
