package account.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The business-cooperation page's reload: loads the cooperations while [AccountViewModel2.enabledState] (the page's
 * loading mark) is true, then hands [onResult] the failure, or null when the list loaded.
 */
class RunWithLoadingLambda(
    private val viewModel: AccountViewModel2,
    private val onResult: (Throwable?) -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enabledState.value = true
        try {
            onResult(runCatching { viewModel.source.delegate.loadCooperations() }.exceptionOrNull())
        } finally {
            viewModel.enabledState.value = false
        }
    }
}
