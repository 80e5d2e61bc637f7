/*
 * Suspends while the view model's regionQuery runs its region query.
 */
package app.launch

internal suspend fun refresh(viewModel: MainViewModel) {
        viewModel.regionQuery.queryRegion()
    }
