package usecase

import app.announcement2.VideoRepository

/** Takes a like back (DELETE member_video/like/{videoId}); the video's flow then shows the change. */
class UnlikeVideoUseCase(private val repository: VideoRepository) {
    suspend operator fun invoke(videoId: String) = repository.refreshPlaylist(videoId)
}
