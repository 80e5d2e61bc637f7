/*
 * Progress snapshot for one URL's download: bytes received against total bytes.
 */
package app.model

data class ApkDownloadStatus(
    val url: String,
    val bytesDownloaded: Long,
    val totalBytes: Long,
)
