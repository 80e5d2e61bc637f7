package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

data class BorderStyle(
    val width: Dp,
    val brush: Brush,
    val shape: RoundedCornerShape
) {
    /**
     * Prints as "Border(...)" instead of the data-class default "BorderStyle(...)".
     */
    override fun toString(): String = "Border(width=$width, brush=$brush, shape=$shape)"
}
