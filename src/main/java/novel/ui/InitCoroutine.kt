package novel.ui

import app.actions.ChapterRequest
import app.actions.NovelRequest
import app.novel.NovelRepository
import app.paging.PagedLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the novel and its chapters, then opens the route's chapter (its id is the view model's title) unless reading
 * continues; else the chapter reading goes on at: the saved position's, else the last one read, else the first.
 */
class InitCoroutine(
    private val viewModel: NovelViewModel2,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.fetchAction.source as NovelRepository
        val novelId = viewModel.novelId
        viewModel.loadingFlag.value = true
        try {
            repository.fetchComics(NovelRequest(id = novelId, flag = true))
            repository.chapters.value =
                PagedLoader { page -> repository.fetchChapters(ChapterRequest(novelId, page)).items }.loadAll()
            val chapterId = viewModel.title.takeUnless { it.isEmpty() || viewModel.isFeatureEnabled }
                ?: repository.getSavedPosition(novelId).value?.chapterId
                ?: repository.getNovelFlow(novelId).value?.lastReadChapterId
                ?: repository.chapters.value.firstOrNull()?.id
            if (chapterId != null) {
                viewModel.switchChapter(chapterId)
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            viewModel.handleError(e)
        } finally {
            viewModel.loadingFlag.value = false
        }
    }
}
