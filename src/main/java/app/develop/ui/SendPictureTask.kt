/*
 * Forwards the given text to the host's error emitter, tagged as Picture content.
 */
package app.develop.ui

import app.model.ContentTarget

internal class SendPictureTask(
    private val host: RegionViewModel,
    private val text: String
) {
    suspend fun run() {
        host.errorEmitter.emitError(ContentTarget.Picture, text)
    }
}
