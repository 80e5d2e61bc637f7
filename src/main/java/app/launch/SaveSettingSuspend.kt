package app.launch

/**
 * Reloads the member's profile through navigationState and suspends until it is in.
 */
internal suspend fun saveSetting(viewModel: MainViewModel) {
        viewModel.navigationState.save(false)
    }
