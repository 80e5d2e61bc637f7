/*
 * Passes each currentChapter emission to a ChapterScrollCollector built from the chapter list and
 * list state; ChapterListRow runs this inside its LaunchedEffect.
 */
package app.ui.comic

import androidx.compose.foundation.lazy.LazyListState
import app.chapter.ChapterScrollCollector
import app.comic2.ReadPositionViewModel

class ScrollToChapterCollector(
    private val chapterDownloadService: ReadPositionViewModel,
    private val chapterList: List<*>,
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes or the effect's coroutine is cancelled.
        chapterDownloadService.currentChapter.collect(
            ChapterScrollCollector(chapterList, listState, 1)
        )
    }
}
