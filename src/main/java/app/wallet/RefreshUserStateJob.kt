/*
 * Refreshes the user status through cmsRepo. Any failure other than cancellation is printed,
 * logged with its message and then swallowed, with no handleError call.
 */
package app.wallet

import util.ComposeCache
import kotlin.coroutines.cancellation.CancellationException

internal class RefreshUserStateJob(private val controller: BrowseViewModel) {
    suspend fun run() {
        try {
            controller.cmsRepo.repository.refreshUserStatus()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops normally.
            if (e is CancellationException) throw e
            e.printStackTrace()
            ComposeCache.logConcat("刷新遊戲用戶狀態錯誤(", e.localizedMessage, ")", controller.logger())
        }
    }
}
