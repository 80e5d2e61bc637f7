/*
 * Wraps Modifier.border as a function value taking a modifier and a BorderStyle, so callers such
 * as ChapterItem can pass a border step to applyIfNotNull; both constants read width, brush and
 * shape from the style.
 */
package app.ui.comic

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import app.ui.component.BorderStyle

/**
 * Applies the border described by a [BorderStyle] to a [Modifier].
 */
fun interface BorderLambda :
    (Modifier, BorderStyle) -> Modifier {

    companion object {
        val PRIMARY_BORDER = BorderLambda { modifier, style ->
            modifier.border(style.width, style.brush, style.shape)
        }
        /**
         * Draws the same border as PRIMARY_BORDER.
         */
        val SECONDARY_BORDER = BorderLambda { modifier, style ->
            modifier.border(style.width, style.brush, style.shape)
        }
    }
}
