/*
 * When the last laid-out line is ellipsized, stores an offset measured against the field's size
 * and keeps the entered text up to the found character; otherwise it changes nothing.
 */
package app.comic2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

suspend fun EllipsisCursorAdjuster(
    idx: Int,
    layoutResult: TextLayoutResult?,
    textFieldSize: IntSize?,
    offset: MutableState<Offset?>,
    enteredText: String,
    ellipsized: MutableState<Boolean>,
    ellipsizedText: MutableState<String>,
) {
    if (ellipsized.value) {
        return
    }
    layoutResult ?: return
    textFieldSize ?: return

    // If the last line is ellipsized, calculate the appropriate offset
    if (idx == layoutResult.lineCount && layoutResult.isLineEllipsized(idx - 1)) {
        // One past the last visible character; for example, a visible end of 20 gives 21, so the
        // first probe below is 20.
        val lastCharIndex = layoutResult.getLineEnd(idx - 1, visibleEnd = true) + 1
        var charRect: Rect
        var ellipsisIndex = lastCharIndex
        // Steps back one character at a time until the cursor rect's left edge is at most the
        // layout width minus the field width.
        do {
            charRect = layoutResult.getCursorRect(--ellipsisIndex)
        } while (charRect.left > layoutResult.size.width - textFieldSize.width)

        offset.value = Offset(
            charRect.left,
            charRect.bottom - textFieldSize.height,
        )

        // Keep the text that still fits in front of the cursor
        ellipsizedText.value = enteredText.substring(
            startIndex = 0,
            endIndex = ellipsisIndex,
        )

    }
}
