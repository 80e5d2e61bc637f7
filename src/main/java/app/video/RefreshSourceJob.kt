package app.video

import app.model.ContentTarget

/**
 * Emits the video id with [ContentTarget.Original].
 */
class RefreshSourceJob(
    private val viewModel: PlayerViewModel,
    private val videoId: String,
) {
    /**
     * One emission per run; the job ends once emitError returns.
     */
    suspend fun run() {
        viewModel.errorEmitter.emitError(ContentTarget.Original, videoId)
    }
}
