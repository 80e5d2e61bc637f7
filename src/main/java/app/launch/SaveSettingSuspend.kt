package app.launch

/**
 * Persists false through navigationState and suspends until the save returns.
 */
internal suspend fun saveSetting(viewModel: MainViewModel) {
        viewModel.navigationState.save(false)
    }
