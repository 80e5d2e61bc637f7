package novel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.ceil
import kotlin.math.min
import state.LoadSuccess

private class PageTextMeasure(
    private val measurer: TextMeasurer,
    private val text: String,
    private val textStyle: TextStyle,
    private val viewModel: NovelViewModel2,
    private val sizeState: MutableState<IntSize>
) {
    suspend operator fun invoke() {
        val pages = mutableListOf<String>()
        val boxSize = sizeState.value
        // With no laid-out size or no text, nothing is measured and pages stays empty.
        if (boxSize != IntSize.Zero && text.isNotEmpty()) {
            logger.debug("開始進行測量文字...")
            logger.debug("boxSize=$boxSize")
            logger.debug("textStyle.fontSize=${textStyle.fontSize}")
            logger.debug("allText=$text")
            val result =
                measurer.measure(
                    text = text,
                    style = textStyle,
                    softWrap = true,
                    constraints = Constraints.fixed(
                        width = boxSize.width,
                        height = boxSize.height
                    ),
                    overflow = TextOverflow.Clip
                )
            // The line at the bottom edge is the first one that does not fully fit, so its index
            // is the count of lines above it. For example, 28px lines in a 600px box give 21. The
            // minimum of 1 keeps the division below from producing infinity.
            // When the last line ends within the box, every line fits on one page.
            val linesPerPage = if (result.getLineBottom(result.lineCount - 1) <= boxSize.height) result.lineCount
                else result.getLineForVerticalPosition(boxSize.height.toFloat()).coerceAtLeast(1)
            val maxLines = result.lineCount
            // For example, 95 lines at 20 per page give 5 pages.
            val pageCount = ceil(maxLines / linesPerPage.toFloat()).toInt()
            val pageLineRanges = (0 until pageCount).map { pageIndex ->
                val startLine = pageIndex * linesPerPage
                // Ranges are inclusive, and the last page is clamped to the final line, e.g.
                // 80..94.
                val endLine = min(startLine + linesPerPage, maxLines) - 1
                startLine..endLine
            }
            logger.debug(
                "linesPerPage=${linesPerPage}, maxLines=${maxLines}, pages=${pageCount}, " +
                    "pageLineRanges=${pageLineRanges}"
            )
            pageLineRanges.forEach { pageRange ->
                val startOffset = result.getLineStart(pageRange.first)
                // getLineEnd is exclusive, and ranges are consecutive, so the pages join back into
                // the full text.
                val endOffset = result.getLineEnd(pageRange.last)
                val pageText = result.layoutInput.text
                    .subSequence(startOffset, endOffset).toString()
                pages.add(pageText)
                logger.trace(
                    "startOffset=$startOffset, endOffset=$endOffset, pageText=$pageText"
                )
            }
        }
        // Always assigned, so a zero size or empty text clears any earlier pages.
        viewModel.pageTexts.value = pages
    }
}

/** Lays the chapter text ([content], as chapterContent emits it) out into [NovelViewModel2.pages] for a box of [size]. */
internal suspend fun NovelViewModel2.paginate(measurer: TextMeasurer, content: Any?, style: TextStyle, size: IntSize) =
    PageTextMeasure(measurer, ((content as? LoadSuccess<*>)?.data ?: content) as? String ?: "", style, this, mutableStateOf(size))()
