package app.announcement2

import app.model.ConfigCallback

/**
 * What the launch (StoreSaver) needs of ApkUpdateManager.kt, which is not in the build yet: its remote
 * config refresh. Without NovaRemoteDataSource there is no remote config to fetch, so the refresh
 * keeps none. ApkUpdateManager.kt replaces this file when it comes into the build.
 */
class ApkUpdateManager {
    suspend fun refreshRemoteConfig(
        clearPreChannel: Boolean,
        callback: ConfigCallback
    ) {
    }
}
