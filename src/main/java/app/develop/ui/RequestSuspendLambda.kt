/*
 * Resolves a route for one content type through the view model's account holder cache, and passes
 * the result to stateSetter.
 */
package app.develop.ui

import app.video.ui.StateSetter
import app.model.ContentType
import app.model.ErrorResult
import kotlin.coroutines.cancellation.CancellationException

class RequestSuspendLambda(
    private val viewModel: DetailViewModel,
    private val contentType: ContentType,
    private val stateSetter: StateSetter,
) {
    suspend fun invoke() {
        // Any Throwable other than cancellation reaches stateSetter as an ErrorResult instead of
        // propagating.
        try {
            val result = viewModel.accountHolder.cache.resolveRoute(contentType)
            stateSetter.invoke(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            stateSetter.invoke(ErrorResult(null, e))
        }
    }
}
