package app.develop.ui

import app.model.ContentTarget

private class SendPictureTask(
    private val host: RegionViewModel,
    private val text: String
) {
    suspend fun run() {
        // Passes the text to the error emitter, tagged with the Picture target.
        host.errorEmitter.emitError(contentTarget = ContentTarget.Picture, text)
    }
}
