package usecase

import app.announcement2.VideoRepository

/** Likes a video (POST member_video/like); the video's flow then shows the change. */
class LikeVideoUseCase(private val repository: VideoRepository) {
    suspend operator fun invoke(videoId: String) = repository.reloadVideo(videoId)
}
