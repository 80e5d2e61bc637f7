/*
 * Asks the server for the member's favourites, narrowed by the video's id, and reports whether
 * that id comes back.
 */
package usecase

import app.remote.AccountService
import domain.ApiClient
import domain.VideoQuery

/** Whether the video is among the member's favourites. */
class CheckFavoriteUseCase(private val accountService: AccountService, private val apiClient: ApiClient) {
    /**
     * The query is page 1 with one item, so an empty page or an item with another id gives false.
     */
    suspend operator fun invoke(videoId: String): Boolean =
        accountService.videoPage(apiClient, VideoQuery(1, 1, videoId), favorites = true).items.any { it.id == videoId }
}
