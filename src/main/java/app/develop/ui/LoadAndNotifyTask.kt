/*
 * Loads a settings set, applies it through `updateSettings`, then calls the callback with null on
 * success or with any thrown error.
 */
package app.develop.ui

internal class LoadAndNotifyTask(
    private val repository: DevelopViewModel,
    private val callback: (Throwable?) -> Unit,
) {
    suspend fun run() {
        try {
            val set = repository.securityAssessor.load()
            repository.updateSettings(set)
            callback(null)
        } catch (e: Throwable) {
            callback(e)
        }
    }
}
