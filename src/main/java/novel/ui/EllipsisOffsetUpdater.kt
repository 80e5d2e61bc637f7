/*
 * Places an overlay of a given size at the end of the text's ellipsized last line, storing the
 * overlay's top-left offset and the text cut at that point. It does nothing once ellipsized is
 * true, or while the layout or size is null.
 */
package novel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize

/**
 * 章節行省略號位置
 */
class EllipsisOffsetUpdater(
    private val line: Int,
    private val layout: TextLayoutResult?,
    private val size: IntSize?,
    private val offsetState: MutableState<Offset?>,
    private val text: String,
    private val ellipsized: MutableState<Boolean>,
    private val truncatedText: MutableState<String>
) {
    fun update() {
        if (ellipsized.value) return
        val layout = layout ?: return
        val size = size ?: return
        // Acts only when the layout has exactly line lines and the last one, at index line - 1, is
        // ellipsized.
        if (line == layout.lineCount && layout.isLineEllipsized(line - 1)) {
            val lastLineEnd = layout.getLineEnd(line - 1, true)
            // Starts one past the visible end, so the first loop pass tests the end itself.
            var offset = lastLineEnd + 1
            var bound: Rect
            // Step back until the cursor leaves room for the overlay of the given size
            do {
                offset--
                bound = layout.getCursorRect(offset)
            } while (bound.left > layout.size.width - size.width)
            // The overlay's bottom lines up with the cursor rect's bottom.
            offsetState.value = Offset(
                bound.left, bound.bottom - size.height,
            )
            truncatedText.value = text.substring(0, offset)
        }
    }
}
