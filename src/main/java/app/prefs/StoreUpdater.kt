package app.prefs

import app.model.ConfigCallback
import re.firstOrNull
import app.announcement2.ApkUpdateManager
import app.announcement2.OssBucketResolver

class StoreUpdater(
    private val store: ApkUpdateManager,
    private val dispatcher: ConfigLoader
) {
    suspend fun update() {
        // If reading the config fails, the update is skipped entirely.
        val currentEnv = try {
            dispatcher.loadConfig().firstOrNull() ?: ConfigCallback.Production
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        try {
            // A failure in the scoped run is printed and swallowed.
            pe.CoroutineLauncher.runScoped(OssBucketResolver(store, currentEnv, null))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
