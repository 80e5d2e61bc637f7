package app.develop.ui

import state.ErrorState
import state.LoadSuccess
import state.LoadingState

/**
 * LoadingState is set before loading starts. Any failure is printed and ends in ErrorState rather
 * than propagating.
 */
suspend fun DomainListLoadCoroutine(loader: ProfileViewModel) {
    try {
        loader.state.value = LoadingState
        val tokenManager = loader.domainFetcher
        val list = tokenManager.load()
        loader.state.value = LoadSuccess(list)
    } catch (e: Throwable) {
        e.printStackTrace()
        loader.state.value = ErrorState(e)
    }
}
