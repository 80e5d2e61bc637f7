package app.develop.ui

import kotlin.coroutines.cancellation.CancellationException

/**
 * 儲存「測試慢啟動動畫」開關；失敗時印出堆疊並記錄錯誤。
 */
suspend fun SlowLaunchAnimSuspendLambda(viewModel: DeveloperViewModel,  isChecked: Boolean) {
    val downloadRepository = viewModel.sessionWriter

    // Any Throwable other than cancellation is caught here, so the caller never sees a failure.
    try {
        downloadRepository.store("test-slow-launch-anim", isChecked)

    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        val logger = viewModel.logger
        logger.error("切換測試慢啟動動畫失敗(${e.localizedMessage})")
    }
}
