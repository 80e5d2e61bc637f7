package usecase

import app.announcement2.VideoRepository

/** Adds a video to the favourites (POST member_video/favorite); the video's flow then shows the change. */
class AddFavoriteUseCase(private val repository: VideoRepository) {
    suspend operator fun invoke(videoId: String) = repository.refreshVideo(videoId)
}
