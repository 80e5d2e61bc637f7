/*
 * Suspends while the view model's flagRunner runs its flagged work.
 */
package app.launch

internal suspend fun resetState(viewModel: MainViewModel) {
        viewModel.flagRunner.runFlagged()
    }
