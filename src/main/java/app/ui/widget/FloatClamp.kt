/*
 * Renders plain text with its http and https addresses made tappable. A regex finds each address,
 * the annotated string marks that range with a clickable link in the given style, and Compose's
 * Text lays it out under the caller's line limits.
 */
package app.ui.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow

object FloatClamp {
    /**
     * A match runs from the scheme up to the first whitespace, angle bracket or double quote. A
     * period or comma right after an address is therefore taken into the link.
     */
    private val link = Regex("""https?://[^\s<>"]+""")

    /** Text whose web addresses show in [linkStyle] and hand their address to [onLinkClick] when tapped. */
    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier,
        style: TextStyle,
        singleLine: Boolean,
        minLines: Int,
        maxLines: Int,
        onTextLayout: (TextLayoutResult) -> Unit,
        onLinkClick: (String) -> Unit,
        color: Color,
        overflow: TextOverflow,
        linkStyle: SpanStyle,
    ) {
        // The string is rebuilt only when the text, link style or callback changes. A new
        // onLinkClick lambda on every recomposition rebuilds it every time.
        val annotated = remember(text, linkStyle, onLinkClick) {
            buildAnnotatedString {
                append(text)
                for (match in link.findAll(text)) {
                    val url = match.value
                    // match.range.last is inclusive, while addLink's end is exclusive, hence the
                    // +1. For example, a match at 6..24 becomes start 6, end 25.
                    addLink(
                        LinkAnnotation.Clickable(url, TextLinkStyles(linkStyle)) { onLinkClick(url) },
                        match.range.first,
                        match.range.last + 1,
                    )
                }
            }
        }
        // When singleLine is true, wrapping is off and maxLines is forced to 1, and the passed
        // maxLines is ignored.
        Text(
            annotated,
            modifier,
            color = color,
            overflow = overflow,
            softWrap = !singleLine,
            maxLines = if (singleLine) 1 else maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style,
        )
    }
}
