/*
 * Downloads the first image source of each banner, one banner at a time and in list order, and
 * records how each download went. Each outcome, a success with its size and timing or a failure
 * with its exception, is appended to a results list that the caller passes in and still owns. The
 * list is never cleared here. After every banner a snapshot is pushed to the owner's
 * downloadResults, so a failure does not stop the remaining banners.
 */
package app.develop.ui

import app.banner.BannerData
import app.auth.downloadInternet
import app.download.DownloadFailure
import app.download.DownloadSuccess
import java.net.URL
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull
import time.DateTime

internal class DownloadImagesTask(
    private val items: List<BannerData>,
    private val owner: RegionViewModel,
    private val results: MutableList<Any>
) {
    suspend fun run() {
        items.forEach { banner ->
            val source = banner.source.firstOrNull()
            // Banners with no source are skipped without any entry, so results can end up with
            // fewer entries than items.
            if (source != null) {
                try {
                    val bannerNo = banner.adConfig.bannerNo
                    owner.logger.debug("下載中 $source ...")
                    owner.notifier.show("下載($bannerNo)中 $source...")
                    val downloadStart = System.currentTimeMillis()
                    // The download gets a 10-second limit, and anything it throws, including a
                    // timeout, is handled by the catch below.
                    val image = URL(source).downloadInternet(10.seconds)
                    // Measured by the wall clock: a start at 1000 ms and an end at 3500 ms give
                    // 2.5s.
                    val downloadTime = (System.currentTimeMillis() - downloadStart).milliseconds
                    val imgSize = image.size.toLong()
                    owner.logger.debug("下載完成: 耗時=$downloadTime, 大小=${formatFileSize(imgSize)}")
                    results += DownloadSuccess (
                        config = banner.adConfig,
                        source = source,
                        imageSize = imgSize,
                        downloadTime = downloadTime,
                        lastDownloadTime = DateTime()
                    )
                    // Published after each banner so observers see progress before the loop ends.
                    // A copy each time: the state flow takes no value equal to the one it holds (the same growing list).
                    owner.downloadResults.value = results.toList()
                } catch (e: Throwable) {
                    // Catching Throwable would also catch cancellation, so this rethrows if the
                    // coroutine was cancelled. That ends the loop instead of recording a
                    // DownloadFailure.
                    currentCoroutineContext().ensureActive()
                    e.printStackTrace()
                    owner.logger.error("下載失敗: $e")
                    results += DownloadFailure(config = banner.adConfig, source = source, error = e)
                    owner.downloadResults.value = results.toList()
                }
            }
        }
    }
}
