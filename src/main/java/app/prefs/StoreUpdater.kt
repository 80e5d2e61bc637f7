/*
 * Loads the current environment and runs an OssBucketResolver for it inside a coroutine scope.
 * Failures from either step are printed and swallowed.
 */
package app.prefs

import app.model.ConfigCallback
import kotlinx.coroutines.flow.firstOrNull
import app.announcement2.ApkUpdateManager
import app.announcement2.OssBucketResolver
import kotlinx.coroutines.coroutineScope

class StoreUpdater(
    private val store: ApkUpdateManager,
    private val dispatcher: ConfigLoader
) {
    suspend fun update() {
        val currentEnv = try {
            dispatcher.loadConfig().firstOrNull() ?: ConfigCallback.Production
        } catch (e: Throwable) {
            e.printStackTrace()
            // Without an environment there is nothing to resolve, so update ends here.
            return
        }
        try {
            // coroutineScope suspends until the resolver block and any children it launches have
            // finished.
            coroutineScope(OssBucketResolver(store, currentEnv, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
