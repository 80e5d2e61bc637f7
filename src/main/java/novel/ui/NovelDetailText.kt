package novel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.comic2.AppTextField

/**
 * A novel's title as the detail's top bar draws it: app.comic2.AppTextField on one line, cut with an ellipsis.
 */
@Composable
fun NovelDetailText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color?,
    alpha: Float,
    onClick: () -> Unit,
) = AppTextField(text, modifier, textColor, backgroundColor, alpha, onClick, maxLines = 1, overflow = TextOverflow.Ellipsis)
