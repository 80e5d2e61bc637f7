/*
 * Fetches update info, tags it with Force priority and publishes it to pendingState; any failure
 * is printed, logged with its localized message, and passed to the callback.
 */
package app.develop.ui

import app.model.ConfigPriority
import app.model.RemoteConfigItem

internal suspend fun MemberApiSettingViewModel.forceUpdate(
    callback: Function1<Throwable, Unit>
) {
    // The callback runs only on failure, because success returns right after setting pendingState.
    var failure: Throwable? = null
    try {
        val result = awaitUpdateInfo()
        val forced = RemoteConfigItem.withPriority(result, ConfigPriority.Force)
        pendingState.value = forced
        return
    } catch (t: Throwable) {
        failure = t
    }
    val f = failure
    f?.let { error ->
        error.printStackTrace()
        val logger = logger()
        val message = "測試強制更新失敗(".plus(error.localizedMessage).plus(")")
        logger.error(message)
        callback.invoke(error)
    }
}
