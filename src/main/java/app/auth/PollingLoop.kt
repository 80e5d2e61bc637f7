/*
 * Ticks once a second for as long as the calling scope stays active, counting the ticks in the
 * view model's retryCount.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.pollLoop(viewModel: TapCounterViewModel) {
    if (!isActive) return
    delay(1000L)
    while (true) {
        viewModel.retryCount++
        if (viewModel.retryCount >= 10) {
            if (viewModel.loadingState.value) {
                viewModel.job?.cancel(null)
                viewModel.retryCount = 0
                viewModel.errorVisible.value = true
            } else {
                viewModel.reset()
            }
        }
        if (!isActive) break
        delay(1000L)
    }
}
