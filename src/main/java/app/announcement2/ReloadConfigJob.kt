/*
 * Runs one pass of PlayDurationUploader's online-duration upload.
 */
package app.announcement2

class ReloadConfigJob(
    private val uploader: PlayDurationUploader
) {
    suspend fun run() {
        uploader.uploadPlayDurations()
    }
}
