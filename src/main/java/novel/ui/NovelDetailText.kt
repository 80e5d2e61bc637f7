package novel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A novel's title as the detail's top bar draws it (one line, cut with an ellipsis), faded in by [alpha] on
 * [backgroundColor] (none when null); a tap runs [onClick]. The argument shape of app.comic2.AppTextField.
 */
@Composable
fun NovelDetailText(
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
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
