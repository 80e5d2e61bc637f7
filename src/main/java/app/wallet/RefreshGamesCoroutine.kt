package app.wallet

import util.ComposeCache
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** Loads every page of the game list; a failure is logged and handed to handleError. */
class RefreshGamesCoroutine(private val viewModel: BrowseViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.syncRepo.refreshGameList()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            ComposeCache.logConcat("刷新遊戲列表錯誤(", e.localizedMessage, ")", viewModel.logger())
            viewModel.handleError(e)
        }
    }
}
