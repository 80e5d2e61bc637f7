/*
 * Navigates to another chapter when the reader's page changes. PageStateEffect feeds it each
 * current page, and each value is logged and then checked against the first and last page of
 * pageState.
 */
package novel.ui

import androidx.compose.runtime.MutableState
import app.actions.ChapterInfo2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import novel.navigation.NovelReadRoute
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState

class PageChangeCollector(
    private val chapterFrom: ChapterInfo2?,
    private val autoTurn: Boolean,
    private val onNavigate: (NovelReadRoute) -> Unit,
    private val chapterTo: ChapterInfo2?,
    private val chapterId: String,
    private val isLastPage: Boolean,
    private val pageState: MutableState<PTQBookPageViewState>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        onPageChanged(value)
    }

    /**
     * For a null page, neither branch matches. With pageCount 1 and autoTurn false, page 0 falls
     * through to the last-page check, while page 9 of 10 matches pageCount - 1.
     */
    private suspend fun onPageChanged(page: Int?) {
        logger.debug("觸發捲動位置 page=$page, nextChapterId=${chapterFrom?.id ?: "null"}")

        if (page == 0 && autoTurn) {
            delay(300)
            // The !! throws NullPointerException when chapterTo is null. The route replaces the
            // current one and has returnPrevScrollToEnd set.
            onNavigate(NovelReadRoute(novelId = chapterId, chapterId = chapterTo?.id!!, returnPrevScrollToEnd = true, replaceRoute = true))
        }
        // 最後一頁才跳下一章
        else
        if (page == (pageState.value.pageCount - 1)) {
            if (isLastPage) {
                delay(300)
                // Runs only when isLastPage is true, after a 300 ms delay. The !! throws when
                // chapterFrom is null.
                onNavigate(NovelReadRoute(novelId = chapterId, chapterId = chapterFrom?.id!!, replaceRoute = true))
            }
        }
    }
}
