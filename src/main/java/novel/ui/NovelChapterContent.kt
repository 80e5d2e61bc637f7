/*
 * Draws one chapter page by wrapping HorizontalChapterTextContent for the given page in a
 * full-size BackgroundContainer, then calls refresh. The text and layout settings held by the
 * constructor are passed unchanged to the inner content on every composition.
 */
package novel.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import app.ui.component.BackgroundContainer
import app.ui.component.BackgroundSpec
import app.ui.component.BorderColors
import app.ui.component.DrawableImage
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState
import novel.R
import app.actions.ChapterInfo2 as ChapterInfo

public class NovelChapterContent(
    private val solidBackground: Boolean,
    private val fontSize: Float,
    private val scope: PTQBookPageViewState,
    private val wrap: Boolean,
    private val textStyle: TextStyle,
    private val justified: Boolean,
    private val chapter: ChapterInfo?,
    private val lines: List<String>,
    private val scrollState: MutableState<Int>
) {

    /**
     * The BoxScope parameter has the same name as the PTQBookPageViewState field, so the text
     * content reaches the field through a qualified this.
     */
    @Composable
    public fun contents(scope: BoxScope, page: Int, refresh: () -> Unit) {
        // When solidBackground is set, uses BorderColors with solid black; otherwise uses the
        // kraft-paper drawable resource.
        val background: BackgroundSpec = if (solidBackground) {
            BorderColors(SolidColor(value = Color.Black))
        } else {
            DrawableImage(R.drawable.img_bg_kraft_paper)
        }
        // 背景
        BackgroundContainer(
            modifier = Modifier.fillMaxSize(),
            background = background,
            content = {
                HorizontalChapterTextContent(fontSize, this@NovelChapterContent.scope, page, wrap, textStyle, solidBackground, justified, chapter, lines, scrollState)(this)
            },
        )
        // refresh runs directly on every composition of contents, after the container is emitted,
        // rather than inside an effect.
        refresh.invoke()
    }
}
