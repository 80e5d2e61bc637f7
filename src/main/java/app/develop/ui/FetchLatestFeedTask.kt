/*
 * Loads the latest videos into the host's stateFlow. It sets LoadingState first, then sets
 * LoadSuccess holding at most 50 items, or sets ErrorState if the query or trimming throws.
 */
package app.develop.ui

import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import domain.VideoQuery
import kotlinx.coroutines.CoroutineScope

class FetchLatestFeedTask(
    private val host: LocationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            host.stateFlow.value = LoadingState
            // Any exception thrown here skips onSuccess and ends up in onFailure.
            host.queryRetry.queryWithRetry(VideoQuery.Latest, 2, 0)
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
