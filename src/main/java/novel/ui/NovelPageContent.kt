/*
 * Configures a HorizontalViewPager2 by setting its tap and refresh callbacks, button background
 * and touch comparator. It then sets the page content to render a NovelChapterContent built from
 * the constructor's settings. Each page render calls contents with the lambda's receiver, the page
 * index and the pager's refresh callback.
 */
package novel.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import app.reader.ContextCallback
import app.ui.component.ClearButton
import bookpage.HorizontalViewPager2
import bookpage.ScopeHolder
import app.actions.ChapterInfo2 as ChapterInfo

class NovelPageContent(
    private val context: Context,
    private val onPage: (Any) -> Unit,
    private val onRefresh: () -> Unit,
    private val solidBackground: Boolean,
    private val fontSize: Float,
    private val scope: ScopeHolder,
    private val wrap: Boolean,
    private val textStyle: TextStyle,
    private val justified: Boolean,
    private val chapter: ChapterInfo?,
    private val lines: List<String>,
    private val scrollState: MutableState<Int>
) {
    operator fun invoke(view: HorizontalViewPager2) {
        view.onTap = ContextCallback(7, context, onPage)
        view.onRefresh = ClearButton(onRefresh, 3)
        view.buttonBackground = ButtonBackground
        view.touchComparator = HorizontalTouchComparator
        // Built once per invoke and shared by every page, so all pages render the same chapter and
        // lines.
        val chapterContent = NovelChapterContent(
            solidBackground,
            fontSize,
            scope,
            wrap,
            textStyle,
            justified,
            chapter,
            lines,
            scrollState,
        )
        view.content = { page, refresh -> chapterContent.contents(this, page, refresh) }
    }
}
