package app.theme3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle

/**
 * Theme data for tab content (selected/unselected text styles and indicator brush).
 */
data class TabThemeData(
    val selectedTextStyle: TextStyle,
    val unselectedTextStyle: TextStyle,
    val indicatorBrush: Brush
)
