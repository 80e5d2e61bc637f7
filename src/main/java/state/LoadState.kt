package state

/**
 * The state of a load as a screen shows it: LoadingState while it runs, then LoadSuccess with the
 * loaded data or ErrorState with what the load threw.
 */
sealed interface LoadState<out T>

data class LoadSuccess<out T>(val data: T) : LoadState<T>

data class ErrorState(val error: Throwable) : LoadState<Nothing>

object LoadingState : LoadState<Nothing>

val ErrorState.exception: Throwable get() = error
