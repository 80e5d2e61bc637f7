/*
 * Collects the view model's current chapter until the flow ends or the coroutine is cancelled,
 * passing each value to ChapterScrollCollector.
 */
package app.chapter

import androidx.compose.foundation.lazy.LazyListState
import novel.model.ChapterItemModel
import novel.ui.NovelViewModel

internal suspend fun ListStateSyncJob(viewModel: NovelViewModel, chapters: List<ChapterItemModel>, listState: LazyListState) = viewModel.currentChapter.collect(
    ChapterScrollCollector(chapters, listState, 0)
)
