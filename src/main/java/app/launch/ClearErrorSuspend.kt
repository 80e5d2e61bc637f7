/*
 * Asks the view model's announcementRetry to announce, from a suspending context.
 */
package app.launch

internal suspend fun clearError(viewModel: MainViewModel) {
        viewModel.announcementRetry.announce()
    }
