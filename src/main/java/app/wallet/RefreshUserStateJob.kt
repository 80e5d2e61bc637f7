package app.wallet

import util.ComposeCache

internal class RefreshUserStateJob(private val controller: BrowseViewModel) {
    suspend fun run() {
        // Failures are only logged here. Unlike the lobby refresh, handleError is not called.
        try {
            controller.cmsRepo.repository.refreshUserStatus()
        } catch (e: Throwable) {
            e.printStackTrace()
            ComposeCache.logConcat("刷新遊戲用戶狀態錯誤(", e.localizedMessage, ")", controller.logger())
        }
    }
}
