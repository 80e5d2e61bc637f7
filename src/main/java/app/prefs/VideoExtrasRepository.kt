package app.prefs

import app.model.VideoKind
import app.model.VideoState

/** The member's like and favourite state of a video, with its counts, as the server has them. */
interface VideoExtrasRepository {
    suspend fun fetchExtras(videoId: String, kind: VideoKind): VideoState
}
