package app.develop.ui


/**
 * Clears the stored access token, so the next request signs the device in again.
 */
suspend fun StagePreloadCoroutine(viewModel: DeveloperViewModel) {
    viewModel.preferences.serviceHolder.services.saveAccessToken(null)
}
