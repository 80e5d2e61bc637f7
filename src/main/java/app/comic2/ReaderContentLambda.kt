/*
 * Renders clickable text with the given modifier, colors and alpha. Variant 0 uses AppTextField
 * and any other value uses NovelDetailText.
 */
package app.comic2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import novel.ui.NovelDetailText

@Composable
private fun ReaderContentLambda(
    variant: Int,
    modifier: Modifier,
    textColor: Color,
    text: String,
    color: Color?,
    alpha: Float,
    onClick: () -> Unit
) {
    // Both branches get identical arguments, and a null color is passed through unchanged as
    // backgroundColor.
    when (variant) {
        0 -> AppTextField(
            text = text,
            modifier = modifier,
            textColor = textColor,
            backgroundColor = color,
            alpha = alpha,
            onClick = onClick
        )

        else -> NovelDetailText(
            text = text,
            modifier = modifier,
            textColor = textColor,
            backgroundColor = color,
            alpha = alpha,
            onClick = onClick
        )
    }

}
