package app.ui.tag

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.component.BackgroundSpec

/**
 * The tag badges' style: the background they are drawn on; for the video list screen also the system bars' colour
 * and the header's title and label text styles (null: the typography's h4 and body1).
 */
data class BadgeStyle(
    val backgroundImage: BackgroundSpec? = null,
    val barColor: Color = Color.Transparent,
    val titleStyle: TextStyle? = null,
    val labelStyle: TextStyle? = null,
)
