package app.wallet

import util.ComposeCache
import kotlin.coroutines.cancellation.CancellationException

internal class RefreshLobbyInfoJob(private val controller: BrowseViewModel) {
    suspend fun run() {
        // Any Throwable but cancellation is logged and passed to handleError rather than rethrown.
        try {
            controller.roomRepo.repository.refreshGameTypes()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            ComposeCache.logConcat("刷新遊戲大廳資訊錯誤(", e.localizedMessage, ")", controller.logger())
            controller.handleError(e)
        }
    }
}
