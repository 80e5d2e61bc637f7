package app.develop.ui

import kotlinx.coroutines.CoroutineScope
import settings.settingsDataStore
import store.updateSettings

class StartupSyncJob(
    private val viewModel: DeveloperViewModel,
    private val forceReload: Boolean,
) {
    /**
     * Stores forceReload in the persisted settings each time this job runs.
     */
    suspend fun run(scope: CoroutineScope) {
        updateSettings(settingsDataStore(viewModel.userRepository.local.preferences.context)) { settings ->
            settings.forceReload = forceReload
        }
    }
}
