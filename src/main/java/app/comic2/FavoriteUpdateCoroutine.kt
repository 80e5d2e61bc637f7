/*
 * Toggles the favorite status of the comic in the view model's bundle state and publishes the new
 * status. It calls removeFavorite or addFavorite depending on isFavorite, then stores LoadSuccess
 * with the flipped flag; other failures are logged and stored as ErrorState.
 */
package app.comic2

import state.ErrorState
import state.LoadSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class FavoriteUpdateCoroutine(
    private val owner: ComicReaderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no bundle loaded, checkNotNull throws, and the catch below reports it as an
            // ErrorState.
            val latestEntryValue = checkNotNull(owner.bundleState.value)
            val comicId = latestEntryValue.id
            if (latestEntryValue.isFavorite) {
                owner.logger.trace("將漫畫 $comicId 取消收藏")
                owner.toggleFavorite.repository.removeFavorite(comicId)
            } else {
                owner.logger.trace("將漫畫 $comicId 收藏")
                owner.toggleFavorite.repository.addFavorite(comicId)
            }
            // Example: a comic with isFavorite true is removed and LoadSuccess(false) is
            // published.
            owner.errorState.value = LoadSuccess(!latestEntryValue.isFavorite)
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine still stops instead of reporting an error.
            if (error is CancellationException) throw error
            error.printStackTrace()
            val throwable = error
            owner.logger.error("更新收藏失敗:" + throwable.localizedMessage)
            owner.errorState.value = ErrorState(throwable)
        }
    }
}
