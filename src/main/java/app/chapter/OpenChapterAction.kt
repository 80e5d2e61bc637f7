package app.chapter

import actions.ActionCallback
import app.actions.ChapterInfo2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import novel.ui.NovelViewModel

/**
 * The novel detail's chapter row tap, by the chapter's index in [chapters]: in [scope] (the row's, so leaving
 * the row cancels it) the saved reading position is cleared, then the reader opens at that chapter from its start.
 */
class OpenChapterAction(
    private val chapters: List<ChapterInfo2>,
    private val scope: CoroutineScope,
    private val viewModel: NovelViewModel,
    private val navigator: ActionCallback,
    private val novelId: String,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        scope.launch {
            viewModel.clearReadPosition()
            navigator(novelId, chapters[index].id, false, false)
        }
    }
}
