/*
 * Calls run on the view model's safeRunner from a suspending context.
 */
package app.launch

internal suspend fun syncStatus(viewModel: MainViewModel) {
        viewModel.safeRunner.run()
    }
