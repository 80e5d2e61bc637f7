/*
 * Draws text in one of three forms chosen by callType, passing the same text, modifier, style and
 * maxLines: 0 gives ExpandableText, 1 gives StyledText and any other value gives ThemedText.
 */
package shortvideo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Compose内容Lambda类
 */
private class TextComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val style: TextStyle,
    private val maxLines: Int,
    private val callType: Int
) {
    @Composable
    fun invoke() {
        // A new text kind needs its own branch before else, because every unmatched callType falls
        // through to ThemedText.
        when (callType) {
            0 -> ExpandableText(
                text = text,
                modifier = modifier,
                style = style,
                maxLines = maxLines
            )

            1 -> StyledText(
                text = text,
                modifier = modifier,
                style = style,
                maxLines = maxLines
            )

            else -> ThemedText(
                text = text,
                modifier = modifier,
                style = style,
                maxLines = maxLines
            )
        }
    }
}
