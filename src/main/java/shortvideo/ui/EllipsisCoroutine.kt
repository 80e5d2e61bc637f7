/*
 * Shortens collapsed text so an expand icon fits at the end of its last visible line. When that
 * line is ellipsized and paused is false, it stores the icon position in expandIconXY and the text
 * before it in ellipsizeText. Otherwise nothing changes.
 */
package shortvideo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

private fun ellipsize(
    lineIndex: Int,
    layoutResult: TextLayoutResult?,
    iconOffset: IntSize?,
    expandIconXY: MutableState<Offset>,
    text: String,
    paused: MutableState<Boolean>,
    ellipsizeText: MutableState<String>
) {
    // lineIndex counts lines from 1, so the last line's index is lineIndex - 1, and work happens
    // only when lineIndex equals lineCount.
    val lineNumber = lineIndex - 1
    if (!paused.value && layoutResult != null && iconOffset != null && lineIndex == layoutResult.lineCount && layoutResult.isLineEllipsized(
            lineNumber
        )
    ) {
        // Starts one past the visible end because the loop decrements before reading. For example,
        // with width 300 and icon width 40, the walk stops at the first character, going
        // backwards, whose left edge is at most 260.
        var lastCharIndex = layoutResult.getLineEnd(lineNumber, true) + 1
        var charRect: Rect
        do {
            lastCharIndex -= 1
            charRect = layoutResult.getCursorRect(lastCharIndex)
        } while (charRect.left > layoutResult.size.width - iconOffset.width)
        val offsetX = charRect.left
        val offsetY = charRect.bottom - iconOffset.height
        expandIconXY.value = Offset(offsetX, offsetY)
        val ellipsizeText2 = text.substring(0 until lastCharIndex)
        ellipsizeText.value = ellipsizeText2
    }
}
