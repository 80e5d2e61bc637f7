/*
 * Loads a domain list through the loader's domainFetcher and publishes the progress to
 * loader.state. The state goes to LoadingState first, then to LoadSuccess with the list or to
 * ErrorState with the failure. The class wraps the same load as a (CoroutineScope, Continuation)
 * function for launch.
 */
package app.develop.ui

import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

suspend fun DomainListLoadCoroutine(loader: ProfileViewModel) {
    try {
        loader.state.value = LoadingState
        val tokenManager = loader.domainFetcher
        val list = tokenManager.load()
        loader.state.value = LoadSuccess(list)
    } catch (e: Throwable) {
        // Cancellation is rethrown, so a cancelled load ends without replacing the state with an
        // error.
        if (e is CancellationException) throw e
        e.printStackTrace()
        loader.state.value = ErrorState(e)
    }
}

/** The load as the coroutine body that DomainListViewModel hands to launch; the completion is unused. */
class DomainListLoadCoroutine(
    private val loader: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Runs the suspend body directly with the given continuation; the result is
     * COROUTINE_SUSPENDED if the body suspends, otherwise its return value.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { DomainListLoadCoroutine(loader) }.startCoroutineUninterceptedOrReturn(continuation)
}
