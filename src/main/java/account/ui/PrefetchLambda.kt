package account.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The business-cooperation view model's start: loads the cooperations ([AccountViewModel2.source]) while
 * [AccountViewModel2.enabledState] (the page's loading mark) is true. A failed load is only printed.
 */
class PrefetchLambda(private val viewModel: AccountViewModel2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enabledState.value = true
        try {
            viewModel.source.invokeSafely()
        } finally {
            viewModel.enabledState.value = false
        }
    }
}
