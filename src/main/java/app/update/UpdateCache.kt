package app.update

import app.announcement2.ApkUpdateManager
import app.model.RemoteConfigItem
import kotlinx.coroutines.flow.Flow

/** The versions of the remote configuration that the update manager holds (kept 30 s between fetches). */
class UpdateCache(private val apkUpdateManager: ApkUpdateManager) {
    /** The version the held configuration offers; null while it offers none. */
    fun versions(): Flow<RemoteConfigItem?> = apkUpdateManager.updateInfo

    /** The update manager, which also downloads the APK (the update test's ApkDownloadJob). */
    val client: ApkUpdateManager get() = apkUpdateManager
}
