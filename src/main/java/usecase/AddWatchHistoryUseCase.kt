package usecase

import app.prefs.ViewRecordSender

/** Puts a video on the member's watch history (POST member_video/watch_video); a failure is only logged. */
class AddWatchHistoryUseCase(private val viewRecordSender: ViewRecordSender) {
    suspend operator fun invoke(videoId: String) = viewRecordSender.sendViewRecord(videoId)
}
