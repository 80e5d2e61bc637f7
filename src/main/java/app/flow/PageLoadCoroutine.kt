/*
 * Loads actors for a query into a shared state flow. It publishes LoadingState first, then either
 * LoadSuccess with the page items or ErrorState.
 */
package app.flow

import domain.ContentQuery
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

internal class PageLoadCoroutine(
    private val resultSink: MutableStateFlow<Any>,
    private val viewModel: DiscoverViewModel,
    private val query: String,
) {
    suspend fun run() {
        try {
            resultSink.value = LoadingState
            // A single page of up to 999 completed entries is read. Any throw other than cancellation becomes ErrorState.
            val page = viewModel.tagRepository.readActors(
                ContentQuery(
                    page = 1,
                    pageSize = 999,
                    query = query,
                    isCompleted = true,
                )
            )
            resultSink.value = LoadSuccess(page.items)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine ends as cancelled instead of being
            // reported as an ErrorState by the catch below.
            throw e
        } catch (e: Throwable) {
            resultSink.value = ErrorState(e)
        }
    }
}
