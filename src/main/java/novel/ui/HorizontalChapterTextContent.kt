/*
 * Draws one page of a horizontally paged chapter as a composable object. The page is one of three
 * things: a centred label leading back to the previous chapter on the first page, the next
 * chapter's title (or a fallback label) on the last page, or the page's text. The pager state's
 * pageCount and pageIndex pick which one is shown, and the header and footer appear only when
 * there are at least two pages. In the text case, the layout result is kept in remembered state so
 * a draw-behind pass can rule a line under every text line. The measured height is written back to
 * the caller's textHeightState.
 */
package novel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.ChapterInfo2
import app.theme3.LightPaletteColors as LightPalette
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState

class HorizontalChapterTextContent(private val verticalPadding: Float, private val pagerState: PTQBookPageViewState, private val pageIndex: Int, private val hasPrevChapter: Boolean, private val textStyle: TextStyle, private val isDarkTheme: Boolean, private val hasNextChapter: Boolean, private val nextChapter: ChapterInfo2?, private val pageTexts: List<String>, private val textHeightState: MutableState<Int>) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        Box(Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = verticalPadding.dp,
                bottom = 0.dp
            )) {
            // With a single page, the content branch runs even on the first and last page. With
            // pageCount 2 and both neighbouring chapters present, page 0 shows the header and page
            // 1 the footer, so no text page is drawn.
            if (pagerState.pageCount > 1 && pageIndex == 0 && hasPrevChapter) {
                // Header: Prev
                Text("回上一章",
                    modifier = Modifier.align(Alignment.Center),
                    style = textStyle.copy(
                        color = if (isDarkTheme) Color.White else Color.Black
                    ),
                    textAlign = TextAlign.Center
                )
            } else if (pagerState.pageCount > 1 && pageIndex == pagerState.pageCount - 1 && hasNextChapter) {
                // Footer: Next
                Text(nextChapter?.title ?: "下一章",
                    modifier = Modifier.align(Alignment.Center),
                    style = textStyle.copy(
                        color = if (isDarkTheme) Color.White else Color.Black
                    ),
                    textAlign = TextAlign.Center
                )
            } else {
                // Content
                val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
                val textColor = if (isDarkTheme) LightPalette.darkTextColor else LightPalette.lightTextColor
                val highlightColor = if (isDarkTheme) LightPalette.darkHighlightColor else Color(0xFFC9B79C)
                // The first page is taken by the "previous chapter" header when there is one
                val text = pageTexts.getOrNull(pageIndex - (if (hasPrevChapter) 1 else 0)) ?: ""
                // Index example: with a previous chapter, page 3 reads pageTexts[2]. With a
                // previous chapter but only one page, the index is -1, so getOrNull gives null and
                // the page shows an empty string.
                Text(text,
                    modifier = Modifier.fillMaxSize().onGloballyPositioned { textHeightState.value = it.size.height }.drawBehind {
                        // The layout is null until the first onTextLayout callback, so nothing is
                        // ruled then. Because it is Compose state read during drawing, setting it
                        // later causes a redraw.
                        val layout = textLayout.value ?: return@drawBehind
                        for (line in 0 until layout.lineCount) {
                            val bottom = layout.getLineBottom(line)
                            // Each rule runs the full width of the text area at that line's bottom
                            // y, in highlightColor.
                            drawLine(highlightColor, Offset(0f, bottom), Offset(size.width, bottom))
                        }
                    },
                    style = textStyle.copy(color = textColor),
                    onTextLayout = { textLayout.value = it }
                )
            }
        }
    }
}
