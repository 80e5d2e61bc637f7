/*
 * Empties the view model's key-value store, then the ComicRepository's download states; if the
 * first step throws, the second is skipped, and a failed cast is caught too.
 */
package account.ui

import app.comic.ComicRepository

suspend fun clearCache(viewModel: CooperationViewModel) {
    try {
        viewModel.keyValueStore.clear()
    } catch (e: Throwable) {
        e.printStackTrace()
        return
    }
    try {
        (viewModel.repositoryHolder.value as ComicRepository).downloadStates.clear()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
