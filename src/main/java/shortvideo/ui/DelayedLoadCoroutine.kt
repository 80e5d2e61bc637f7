/*
 * Sets the loading flag, waits one second, then resolves the key's URL and syncs its extras,
 * passing null or the caught failure to onResult.
 */
package shortvideo.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun DelayedLoadCoroutine(
    viewModel: VideoViewModel,
    key: String,
    onResult: (failure: Throwable?) -> Unit
) {
    try {
        viewModel.isLoading.value = true
        delay(1000L)
        viewModel.urlResolver.resolveUrl(key)
        viewModel.syncVideoExtras(key)
        onResult(null)
    } catch (exception: Throwable) {
        // Cancellation is rethrown so the coroutine stops rather than being reported as a failure.
        if (exception is CancellationException) throw exception
        onResult(exception)
    } finally {
        // Runs on success, failure and cancellation alike.
        viewModel.isLoading.value = false
    }
}
