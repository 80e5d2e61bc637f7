/*
 * Refreshes a NovelViewModel by setting a loading state, fetching the novel's details, then its
 * chapters, in that order; other failures go to setFailure, and the finally block clears the state
 * on every path.
 */
package novel.ui

import app.loading.LoadingStateFactory
import app.novel.NovelRepository
import kotlin.coroutines.cancellation.CancellationException

class RefreshCoroutine constructor(
    private val viewModel: NovelViewModel
) {

    suspend operator fun invoke() {
        viewModel.logger().debug("refresh 開始")
        try {
            viewModel.setState(LoadingStateFactory.loading())
            viewModel.logger().debug("refresh 取得小說細節")
            (viewModel.progressStore.source as NovelRepository).fetch(viewModel.novelId)

            viewModel.logger().debug("refresh 取得章節")
            viewModel.chapterStore.fetchIfNeeded(viewModel.novelId, true)

            viewModel.logger().debug("refresh 結束")
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller rather than being reported through
            // setFailure.
            throw e
        } catch (t: Throwable) {
            viewModel.setFailure(t)
            viewModel.logger().error("refresh 錯誤 t=${t}")
        } finally {
            viewModel.setState(null)
        }
    }

}
