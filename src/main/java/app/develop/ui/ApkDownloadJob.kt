/*
 * Downloads an APK for the given file list through the controller's downloader. The download's
 * state is published on the controller's errorState, which moves from loading to success or error,
 * and each outcome is logged.
 */
package app.develop.ui

import kotlinx.coroutines.CoroutineScope
import state.ErrorState
import state.LoadSuccess
import state.LoadingState
import kotlin.coroutines.cancellation.CancellationException

class ApkDownloadJob(
    private val controller: MemberApiSettingViewModel,
    private val files: List<String>
) {
    suspend fun run(scope: CoroutineScope) {
        // A cancelled download propagates; any other failure is reported as ErrorState.
        try {
            // Loading is set before the download starts. Success or failure later replaces it, so
            // it stays only if the download is cancelled.
            controller.errorState.value = LoadingState
            val apk = controller.apkDownloader.client.download(files, 0)
            controller.logger()
                .debug(("apk下載完成 => ").plus(apk.absolutePath))
            // The success state carries the downloaded File whose path was just logged.
            controller.errorState.value = LoadSuccess(apk)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            controller.logger().error("下載Apk失敗, ($files)(${e.localizedMessage})")
            controller.errorState.value = ErrorState(e)
        }
    }
}
