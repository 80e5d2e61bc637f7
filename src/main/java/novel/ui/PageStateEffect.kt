/*
 * Watches the reader's current page and passes each change to a PageChangeCollector built from the
 * same constructor values, which decides whether to navigate to another chapter.
 */
package novel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.actions.ChapterInfo2
import novel.navigation.NovelReadRoute
import ptq.mpga.ptqbookpageview.widget.PTQBookPageViewState

class PageStateEffect(
    private val pageState: MutableState<PTQBookPageViewState>,
    private val chapterFrom: ChapterInfo2?,
    private val autoTurn: Boolean,
    private val onNavigate: (NovelReadRoute) -> Unit,
    private val chapterTo: ChapterInfo2?,
    private val chapterId: String,
    private val isLastPage: Boolean
) {
    suspend fun run() {
        // snapshotFlow emits only when currentPage differs from its last value. The flow never
        // completes, so run suspends until its coroutine is cancelled.
        snapshotFlow { pageState.value.currentPage }
            .collect(
                PageChangeCollector(
                chapterFrom = chapterFrom,
                autoTurn = autoTurn,
                onNavigate = onNavigate,
                chapterTo = chapterTo,
                chapterId = chapterId,
                isLastPage = isLastPage,
                pageState = pageState
            )
            )
    }
}
