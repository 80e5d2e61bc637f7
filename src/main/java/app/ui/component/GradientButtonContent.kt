/*
 * Fills the button row with a box that paints the style's background and border, then centers the
 * caller's content on top.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun RowScope.GradientButtonContent(
    state: ButtonStyle,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .applyIf(state.background is BorderColors) {
                // Only a BorderColors background is painted with its brush here; an image
                // background is handled below.
                background(brush = (state.background as BorderColors).brush)
            }
            .applyIfNotNull(state.border) {
                // When a border is present, its width, brush and shape all come from the style.
                border(width = it.width, brush = it.brush, shape = it.shape)
            },
        contentAlignment = Alignment.Center
    ) {
        // An image background is drawn behind the content, filling the box
        if (state.background is DrawableImage) {
            // matchParentSize makes the image follow the box's size without enlarging it, and
            // because it is emitted first it sits under the content.
            Image(
                painter = painterResource(id = (state.background as DrawableImage).resId),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = (state.background as DrawableImage).contentScale
            )
        }
        content()
    }
}
