package app.develop.ui

import kotlinx.coroutines.CoroutineScope
import state.ErrorState
import state.LoadSuccess
import state.LoadingState

class ApkDownloadJob(
    private val controller: MemberApiSettingViewModel,
    private val files: List<String>
) {
    suspend fun run(scope: CoroutineScope) {
        // Catching Throwable also catches coroutine cancellation, so a cancelled download is
        // reported as ErrorState instead of propagating.
        try {
            // errorState carries the whole download lifecycle: loading, then either success
            // holding the file or an error.
            controller.errorState.value = LoadingState
            val apk = controller.apkDownloader.client.download(files, 0)
            controller.logger()
                .debug(("apk下載完成 => ").plus(apk.absolutePath))
            controller.errorState.value = LoadSuccess(apk)
        } catch (e: Throwable) {
            e.printStackTrace()
            controller.logger().error("下載Apk失敗, ($files)(${e.localizedMessage})")
            controller.errorState.value = ErrorState(e)
        }
    }
}
