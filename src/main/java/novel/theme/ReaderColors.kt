package novel.theme

import androidx.compose.ui.graphics.Color

/** The reader's setting panel: its background, the night swatch, and the border of the unselected swatch. */
val settingPanelColor = Color(0xFF121317)

val nightSwatchColor = Color(0xFF112222)

val inactiveBorderColor = Color(0xFF999999)
