/*
 * Draws a border on a modifier from a BorderStyle's width, brush and shape. Two shared instances
 * exist, and invoke behaves the same for both.
 */
package app.chapter

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import app.ui.component.BorderStyle

class BorderModifierLambda private constructor(private val variant: Int) : (Modifier, BorderStyle) -> Modifier {
    override fun invoke(modifier: Modifier, borderStyle: BorderStyle): Modifier {
        return modifier.border(borderStyle.width, borderStyle.brush, borderStyle.shape)
    }

    companion object {
        val BORDER_LAMBDA = BorderModifierLambda(0)
        val BORDER_LAMBDA_ALT = BorderModifierLambda(1)
    }
}
