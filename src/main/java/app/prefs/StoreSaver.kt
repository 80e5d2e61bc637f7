/*
 * Refreshes the remote APK-update config for the current environment, and each call chooses
 * whether failures reach the caller.
 */
package app.prefs

import app.model.ConfigCallback
import kotlinx.coroutines.flow.firstOrNull
import app.announcement2.ApkUpdateManager

class StoreSaver(
    val store: ApkUpdateManager,
    private val dispatcher: ConfigLoader
) {
    suspend fun save(
        force: Boolean,
        rethrowOnFailure: Boolean
    ) {
        try {
            val cfg = dispatcher.loadConfig().firstOrNull() ?: ConfigCallback.Production
            store.refreshRemoteConfig(force, cfg)
        } catch (e: Throwable) {
            // This also covers config loading: with rethrowOnFailure false, any error is dropped
            // silently.
            if (!rethrowOnFailure) return
            throw e
        }
    }
}
