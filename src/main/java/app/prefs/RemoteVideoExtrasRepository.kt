package app.prefs

import app.model.VideoKind
import app.model.VideoState
import app.remote.AccountService
import app.util3.VideoQuery
import domain.ApiClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The extras from the short-video list (GET video/short): the counts come with the video, and the member's like and
 * favourite are whether the video is in the member's like and favourite history (only_count with the history flag).
 */
class RemoteVideoExtrasRepository(private val api: AccountService, private val apiClient: ApiClient) : VideoExtrasRepository {
    override suspend fun fetchExtras(videoId: String, kind: VideoKind): VideoState = coroutineScope {
        val token = apiClient.fetchToken(false)
        val video = async { checkNotNull(api.searchVideos(token, VideoQuery(1, 1, name = videoId)).items.firstOrNull()) { "no short video $videoId" } }
        val liked = async { api.searchVideos(token, VideoQuery(1, 1, name = videoId, pinned = true, top = true)).total > 0 }
        val favorited = async { api.searchVideos(token, VideoQuery(1, 1, name = videoId, pinned = true, hot = true)).total > 0 }
        VideoState(liked.await(), favorited.await(), video.await().likeCount ?: 0, video.await().favoriteCount ?: 0)
    }
}
