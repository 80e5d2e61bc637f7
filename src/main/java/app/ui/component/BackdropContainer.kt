/*
 * Paints a background behind composable content from a BackgroundSpec: a drawable image, a brush
 * clipped to a shape, or nothing. BackgroundContainer routes each spec kind to its own Box
 * builder. ScreenBackgroundContainer supplies the current theme's background when the caller
 * passes none.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme3.LocalTheme

@Composable
fun BackgroundContainer(
    modifier: Modifier = Modifier,
    background: BackgroundSpec?,
    shape: Shape? = null,
    alignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) {
    // Only DrawableImage and BorderColors get a painted background; null or any other spec falls
    // through to a bare Box.
    when (background) {
        is DrawableImage -> {
            DrawableBackgroundContainer(
                modifier = modifier,
                resId = background.resId,
                scale = background.contentScale,
                alignment = alignment,
                content = content
            )
        }
        is BorderColors -> {
            // A shape passed by the caller wins over the one the spec carries.
            BrushBackgroundContainer(
                modifier = modifier,
                background = background.brush,
                shape = shape ?: background.shape,
                alignment = alignment,
                content = content
            )
        }
        else -> Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // In this branch the alignment and shape arguments are ignored, and content sits at
            // the top start.
            content()
        }
    }
}

@Composable
fun BrushBackgroundContainer(
    modifier: Modifier,
    background: Brush,
    shape: Shape,
    alignment: Alignment,
    content: @Composable BoxScope.() -> Unit,
) {
    // The brush is painted in the shape first, then the clip keeps children from drawing outside
    // it.
    Box(
        modifier = modifier
            .background(brush = background, shape = shape)
            .clip(shape),
        contentAlignment = alignment,
        content = content
    )
}

@Composable
fun DrawableBackgroundContainer(
    modifier: Modifier,
    resId: Int,
    scale: ContentScale,
    alignment: Alignment,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = alignment,
    ) {
        // A resId of 0 draws no image, leaving only the content.
        if (resId != 0) {
            // Drawn before content so it sits underneath; matchParentSize fills the Box without
            // adding to its measured size.
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = scale,
            )
        }
        content()
    }
}

@Composable
fun ScreenBackgroundContainer(
    background: BackgroundSpec? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val spec = background ?: LocalTheme.current.background
    BackgroundContainer(background = spec, content = content)
}
