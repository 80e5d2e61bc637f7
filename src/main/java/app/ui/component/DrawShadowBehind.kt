/*
 * Paints a blurred, offset shadow of a shape behind content. The outline is drawn with a fully
 * transparent fill whose shadow layer uses the color at the given alpha, so only the shadow shows.
 */
package app.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal class DrawShadowBehind(
    private val color: Color,
    private val alpha: Float,
    private val blurRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val shape: Shape
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val shadowColor = color.copy(alpha = alpha).toArgb()
        // The fill stays invisible, which leaves the shadow layer as the only visible pixels.
        val transparentColor = color.copy(alpha = 0f).toArgb()

        val canvas = scope.drawContext.canvas
        // A new Paint is built on every draw call.
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparentColor
        // Dp values are converted with the scope's density. For example, a 4.dp blur at density 2
        // becomes 8px.
        frameworkPaint.setShadowLayer(
            with(scope) { blurRadius.toPx() },
            with(scope) { offsetX.toPx() },
            with(scope) { offsetY.toPx() },
            shadowColor
        )

        // The outline always uses left-to-right, so asymmetric shapes are not mirrored in
        // right-to-left layouts.
        val outline = shape.createOutline(
            size = scope.size,
            layoutDirection = LayoutDirection.Ltr,
            density = scope
        )

        canvas.drawOutline(outline, paint)
    }
}
