/*
 * Loads the detail's novel and every chapter page into the repository while raising the view
 * model's loading flag, and reports failures to handleError.
 */
package novel.ui

import app.actions.ChapterRequest
import app.actions.NovelRequest
import app.novel.NovelRepository
import app.paging.PagedLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** Loads the detail's novel and all its chapters into the repository, as the reader's InitCoroutine does first. */
class NovelDetailLoadEffect(private val viewModel: NovelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        viewModel.isLoading.value = true
        try {
            repository.fetchComics(NovelRequest(id = viewModel.novelId, flag = true))
            repository.chapters.value =
                PagedLoader { page -> repository.fetchChapters(ChapterRequest(viewModel.novelId, page)).items }.loadAll()
        } catch (e: Throwable) {
            // Cancellation is rethrown so that leaving the screen stops the load instead of being
            // reported as an error.
            if (e is CancellationException) throw e
            viewModel.handleError(e)
        } finally {
            // Cleared in finally, after success, failure or cancellation alike.
            viewModel.isLoading.value = false
        }
    }
}
