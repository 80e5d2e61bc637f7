/*
 * Draws a thin horizontal rule under every line of a laid-out text, across the full draw width.
 * Because it implements Function1<DrawScope, Unit>, it can be passed where a DrawScope.() -> Unit
 * is expected, such as a draw modifier.
 */
package novel.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableState

class LineHighlightDrawer(
    private val layoutState: MutableState<TextLayoutResult?>,
    private val color: Color
) : Function1<DrawScope,Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Nothing is drawn until a TextLayoutResult has been stored in the state. Reading the
            // state here, during drawing, makes a new layout trigger a redraw.
            layoutState.value?.let { textLayoutResult ->
                val lineCount = textLayoutResult.lineCount
                for (i in 0 until lineCount) {
                    // Each rule sits at that line's bottom edge, in pixels from the top of the
                    // text. For example, a line whose bottom is at 48f gets a line drawn from (0,
                    // 48) to (width, 48).
                    val bottom = textLayoutResult.getLineBottom(i)
                    drawLine(
                        color = color,
                        start = Offset(0f, bottom),
                        end = Offset(size.width, bottom)
                    )
                }
            }
        }
    }
}
