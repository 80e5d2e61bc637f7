package app.chapter

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.ui.component.BorderColors
import app.ui.component.ButtonStyle

/**
 * Applied as a function from Modifier to Modifier, so it can be passed wherever a modifier
 * transform is expected.
 */
class BrushBackgroundModifier(
    private val background: ButtonStyle,
    private val variant: Int,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Throws ClassCastException unless the style's background is BorderColors, so only such
        // styles may be passed.
        val brushSpec = background.background as BorderColors
        return modifier.background(
            brushSpec.brush,
            // Variants 2 and 3 take the shape from the style itself instead of the brush
            shape = if (variant == 2 || variant == 3) background.shape else (background.background as BorderColors).shape
        )
    }
}
