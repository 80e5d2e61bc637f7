package app.update

import app.announcement2.ApkUpdateManager
import app.model.RemoteConfigItem
import kotlinx.coroutines.flow.Flow

/** The update that the remote configuration offers this app. */
class UpdateSource(private val apkUpdateManager: ApkUpdateManager) {
    /** The offered update after each refresh of the remote configuration; null while there is none. */
    fun updates(): Flow<RemoteConfigItem?> = apkUpdateManager.updateInfo
}
