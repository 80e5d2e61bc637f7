package app.develop.ui

import app.announcement2.TokenManager

/**
 * Triggers the remote config preload. The cast throws if the repository is not a TokenManager.
 */
suspend fun StagePreloadCoroutine(viewModel: DeveloperViewModel) {
    val tokenManager = viewModel.cacheRepository.repository as TokenManager
    tokenManager.remoteConfig.preload(null)
}
