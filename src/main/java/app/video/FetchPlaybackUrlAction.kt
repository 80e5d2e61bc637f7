/*
 * Looks up one video by id through the owner's repository and reports either the first matching
 * item or the failure through a single callback.
 */
package app.video

import app.model.MediaItem
import domain.VideoQuery

class FetchPlaybackUrlAction(
    private val owner: PlayerViewModel,
    private val videoId: String,
    private val onResult: (item: MediaItem?, error: Throwable?) -> Unit
) {

    @Suppress("ComplexMethod", "ReturnCount", "NestedBlockDepth")
    suspend operator fun invoke() {
        runCatching {
            owner.repository.queryWithRetry(VideoQuery(include = videoId), 2, 0)
        }.onSuccess { result ->
            runCatching {
                // If the callback itself throws, it is called a second time with a null item and
                // that exception.
                onResult(result.items.firstOrNull(), null)
            }.onFailure {
                onResult(null, it)
            }
        }.onFailure {
            onResult(null, it)
        }
    }
}
