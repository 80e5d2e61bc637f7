package usecase

import app.announcement2.VideoRepository

/** Takes a video off the favourites (DELETE member_video/favorite/{video_id}); the video's flow then shows the change. */
class RemoveFavoriteUseCase(private val repository: VideoRepository) {
    suspend operator fun invoke(videoId: String) = repository.refreshChannel(videoId)
}
