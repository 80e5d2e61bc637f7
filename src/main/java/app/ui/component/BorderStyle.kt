/*
 * Bundles a border's width, brush and rounded shape so one value can be handed to Modifier.border.
 * As a data class, it gets equality and copy from these three fields.
 */
package app.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

data class BorderStyle(
    val width: Dp,
    val brush: Brush,
    val shape: RoundedCornerShape
) {
    /**
     * Replaces the generated text so it begins with Border rather than BorderStyle.
     */
    override fun toString(): String = "Border(width=$width, brush=$brush, shape=$shape)"
}

/** Draws [style] (its width, brush and shape) around this element. */
fun Modifier.border(style: BorderStyle) = border(style.width, style.brush, style.shape)
