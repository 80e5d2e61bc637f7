/*
 * Applies a BorderStyle to a Modifier by passing its width, brush and shape to the Compose border
 * modifier, and returns the chained result.
 */
package search.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import app.ui.component.BorderStyle

public object BorderedModifier : (Modifier, BorderStyle) -> Modifier {
  override fun invoke(modifier: Modifier, style: BorderStyle): Modifier {
    val width = style.width
    val brush = style.brush
    val shape = style.shape
    return modifier.border(width = width, brush = brush, shape = shape)
  }
}
