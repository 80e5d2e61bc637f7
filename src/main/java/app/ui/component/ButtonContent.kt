/*
 * Wraps five button parameters in a class whose composable invoke passes them, unchanged and in
 * the same order, to SendFeedbackContinuation.ButtonBody, so the call can be stored and run later.
 */
package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.style.ButtonColors2
import playback.ButtonShapeStyle

class ButtonContent(
    private val modifier: Modifier,
    private val colors: ButtonColors2,
    private val shapeStyle: ButtonShapeStyle?,
    private val color: Color?,
    private val borderWidth: Dp
) {
    @Composable
    operator fun invoke() {
        SendFeedbackContinuation.ButtonBody(
            modifier,
            colors,
            shapeStyle,
            color,
            borderWidth
        )
    }
}
