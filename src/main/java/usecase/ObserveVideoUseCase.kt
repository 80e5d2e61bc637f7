package usecase

import domain.VideoQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.Video

/** The details of one video (GET video by id), null when the server has no such video. */
class ObserveVideoUseCase(private val getVideos: GetVideosUseCase) {
    operator fun invoke(videoId: String): Flow<Video?> = flow {
        emit(getVideos(VideoQuery(1, 1, videoId, type = 2), 2, 0).items.firstOrNull())
    }
}
