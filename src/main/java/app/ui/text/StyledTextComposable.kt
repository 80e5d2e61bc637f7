/*
 * A composable that passes text, style, line limits, overflow, colour and link handling straight
 * through to FloatClamp.StyledText. It adds a shared no-op layout callback as its only default.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.ui.widget.FloatClamp

/**
 * Only onTextLayout has a default, so callers that don't need layout results can leave it out;
 * every other parameter must be supplied.
 */
@Composable
fun StyledTextComposable(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit = EmptyTextLayoutAction,
    onLinkClick: (String) -> Unit,
    color: Color,
    overflow: TextOverflow,
    linkStyle: SpanStyle,
) {
    // Arguments are passed by position, so their order must match StyledText's parameter list.
    FloatClamp.StyledText(
        text,
        modifier,
        style,
        singleLine,
        minLines,
        maxLines,
        onTextLayout,
        onLinkClick,
        color,
        overflow,
        linkStyle,
    )
}
