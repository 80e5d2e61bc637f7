/*
 * Draws scrimColor over the given color and returns the blend, for use as a bar-color transform.
 */
package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object CompositeOverBackground : (Color) -> Color {
    override fun invoke(color: Color) = scrimColor.compositeOver(color)
}
