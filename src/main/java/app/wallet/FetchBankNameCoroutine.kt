/*
 * Suspends until scrollPosition first emits, logs that value as an analytics event (an empty
 * string when null), then reports null on success or the caught Throwable to onResult.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class FetchBankNameCoroutine(
    private val viewModel: BrowseViewModel,
    private val onResult: (Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val value: String? = viewModel.scrollPosition.first()
            viewModel.analytics.logEvent(value ?: "")
            onResult(null)
        } catch (th: Throwable) {
            onResult(th)
        }
    }
}
