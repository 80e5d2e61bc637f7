/*
 * Runs one refresh of the reader. It marks a refresh as in progress, reloads the novel's detail
 * when required, loads the chapters and then selects the starting chapter.
 */
package novel.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import refresh.RefreshMarker

/**
 * 重新整理任務的實現類。
 */
class NovelRefreshTask(
    val viewModel: NovelReaderViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger.debug("refresh 開始")
        try {
            viewModel.updateRefreshState(RefreshMarker.create())
            if (viewModel.shouldLoadNovel) {
                // first() suspends until the novel flow emits once and keeps only that value.
                viewModel.novelState.value = viewModel.novelSource.observeNovel(viewModel.novelId).first()
            }
            viewModel.logger.debug("refresh 取得小說細節")
            viewModel.logger.debug("refresh 取得章節")
            viewModel.chapterLoader.load(viewModel.novelId, false)
            viewModel.logger.debug("設定初始化chapter")
            viewModel.selectInitialChapter(viewModel.initialChapterId)
            viewModel.logger.debug("refresh 結束, recoverPosition=" + viewModel.recoverPosition)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends normally instead of being reported
            // through handleError.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable goes to handleError and is not rethrown.
            viewModel.handleError(e)
            viewModel.logger.error("refresh 錯誤 t=" + e)
        } finally {
            // This runs after success, failure and cancellation, so the refresh marker is always
            // cleared.
            viewModel.updateRefreshState(null)
        }
    }
}
