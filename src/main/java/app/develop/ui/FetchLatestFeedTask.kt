package app.develop.ui

import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import domain.VideoQuery

private class FetchLatestFeedTask(
    private val host: LocationViewModel
) {
    suspend fun run() {
        // LoadingState is set inside runCatching, so any throwable from the query becomes
        // ErrorState instead of reaching the caller.
        runCatching {
            host.stateFlow.value = LoadingState
            // Only the first 50 items are published; shorter pages are kept whole.
            host.videoQueryRetry.queryWithRetry(VideoQuery.Latest, 2, 0)
            .let { pagination ->
                pagination.items.take(50)
            }
        }
        .onSuccess { videos ->
            host.stateFlow.value = LoadSuccess(data = videos)
        }
        .onFailure { error ->
            error.printStackTrace()
            host.stateFlow.value = ErrorState(error = error)
        }
    }
}
