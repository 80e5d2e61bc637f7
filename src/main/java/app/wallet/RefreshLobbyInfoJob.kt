package app.wallet

import util.ComposeCache

internal class RefreshLobbyInfoJob(private val controller: ActionViewModel) {
    suspend fun run() {
        // Any Throwable is logged and passed to handleError rather than rethrown.
        try {
            controller.gameLobbyService.repository.refreshLobbyInfo()
        } catch (e: Throwable) {
            e.printStackTrace()
            ComposeCache.logConcat("刷新遊戲大廳資訊錯誤(", e.localizedMessage, ")", controller.logger())
            controller.handleError(e)
        }
    }
}
