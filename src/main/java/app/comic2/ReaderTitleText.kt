package app.comic2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/** A line of text on [backgroundColor] (none when null) at [alpha]; a tap runs [onClick] (the reader's title). */
@Composable
fun AppTextField(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color?,
    alpha: Float,
    onClick: () -> Unit,
) {
    Text(
        text,
        modifier.alpha(alpha).background(backgroundColor ?: Color.Transparent).clickable(onClick = onClick),
        color = textColor,
    )
}
