package app.comic2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A line of text on [backgroundColor] (none when null) at [alpha], at most [maxLines] lines cut by [overflow]; a tap
 * runs [onClick] (the reader's title).
 */
@Composable
fun AppTextField(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color?,
    alpha: Float,
    onClick: () -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text,
        modifier.alpha(alpha).background(backgroundColor ?: Color.Transparent).clickable(onClick = onClick),
        color = textColor,
        maxLines = maxLines,
        overflow = overflow,
    )
}
