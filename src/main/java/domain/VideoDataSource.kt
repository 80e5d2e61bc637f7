package domain

import app.model.MediaItem
import app.model.Pagination

/** The long and short videos of the backend; VideoRepository serves them. */
interface VideoDataSource {
    suspend fun getVideos(query: VideoQuery): Pagination<MediaItem>

    suspend fun getShortVideos(query: VideoQuery): Pagination<MediaItem>

    /** Sends the watch record of one video. */
    suspend fun loadRelated(videoId: String)
}
