package app.playlist

import app.video.Action
import usecase.SendViewRecordUseCase

/** Sends what the member did in the short-video player (like, favourite and their undoing) to the server. */
class PlaylistTracker(private val sendViewRecord: SendViewRecordUseCase) {
    suspend fun send(action: Action) = sendViewRecord(action)
}
