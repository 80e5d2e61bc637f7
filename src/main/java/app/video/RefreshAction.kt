/*
 * Builds the coroutine body that refreshes a video. It shows a loading state, publishes the video,
 * updates analytics and sends a view record, in that order.
 */
package app.video

import app.loading.LoadingStateFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.video.PlayerViewModel as VideoViewModel

internal fun refresh(viewModel: VideoViewModel): suspend CoroutineScope.() -> Unit = {
    try {
        viewModel.setLoadingState(LoadingStateFactory.create())
        viewModel.feedSource.repository.publishVideo(viewModel.id)
        viewModel.analyticsTracker.update(true)
        viewModel.permissionChecker.sendViewRecord(viewModel.id)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is never reported as a refresh failure.
        throw e
    } catch (t: Throwable) {
        viewModel.logger.error("刷新失敗:${t.localizedMessage}")
        t.printStackTrace()
        viewModel.notifyError(t)
    } finally {
        viewModel.setLoadingState(null)
    }
}
