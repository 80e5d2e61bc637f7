package app.loading

import state.LoadingState

/**
 * Hands out the loading state that view models set while a job runs.
 */
object LoadingStateFactory {

    fun create(): LoadingState = LoadingState

    fun loading(): LoadingState = LoadingState
}
