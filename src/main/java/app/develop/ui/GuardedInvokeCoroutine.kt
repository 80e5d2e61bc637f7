/*
 * Runs the store update and reports the outcome: null on success, otherwise the thrown exception.
 */
package app.develop.ui

internal suspend fun GuardedInvokeCoroutine(repository: ChannelViewModel, onComplete: (Throwable?) -> Unit) {
    try {
        repository.storeUpdater.update()
        onComplete(null)
    } catch (e: Throwable) {
        onComplete(e)
    }
}
