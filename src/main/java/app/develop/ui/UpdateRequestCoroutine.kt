package app.develop.ui

import app.model.ConfigPriority
import app.model.RemoteConfigItem
import kotlin.coroutines.cancellation.CancellationException

/**
 * pendingState is set only if every step succeeds. Any Throwable other than cancellation is printed,
 * logged and passed to callback.
 */
suspend fun MemberApiSettingViewModel.testUpdate(callback: (Throwable) -> Unit) {
    try {
        val priority = ConfigPriority.Optional
        val version = awaitUpdateInfo()
        val item = RemoteConfigItem.withPriority(version, priority)
        pendingState.value = item
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.printStackTrace()
        val logger = logger()
        logger.error("測試更新失敗(${e.localizedMessage})")
        callback(e)
    }
}
